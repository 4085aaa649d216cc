// Stand-in for the Moloco SDK's TimerEvent: a timed SDK metric.
package com.moloco.sdk.acm;

public class TimerEvent {
    public final String name;

    public TimerEvent(String name) {
        this.name = name;
    }
}
