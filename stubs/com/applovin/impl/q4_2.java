// Stand-in for an AppLovin SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.applovin.impl;

/** An AppLovin full screen ad controller; its posted steps do nothing here. */
public class q4_2 {
    public static void l(q4_2 controller) {
    }

    public static void m(q4_2 controller) {
    }

    public static void u(q4_2 controller) {
    }
}
