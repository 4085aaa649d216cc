package com.ironsource;

/** Holder of the ad network's controller event listener type (R8-merged name). */
public final class k4_2 {
    private k4_2() {
    }

    /** Told about each event of the ad network's controller. */
    public interface d_2 {
        void a(e7_2 event);
    }
}
