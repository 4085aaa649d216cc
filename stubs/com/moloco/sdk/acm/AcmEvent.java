// Stand-in for the Moloco SDK's AcmEvent: an SDK metric event.
package com.moloco.sdk.acm;

public class AcmEvent {
    public final String name;

    public AcmEvent(String name) {
        this.name = name;
    }
}
