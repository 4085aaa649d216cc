// Stand-in for an AppLovin SDK internal task holder (R8 name): the stand-in SDK has no work to run, so both steps only record their input.
package com.applovin.impl;

public class k4_2 {
    public String lastValue;
    public boolean done;

    public static void g(k4_2 task, String value) {
        task.lastValue = value;
    }

    public static void b(k4_2 task) {
        task.done = true;
    }
}
