// Stand-in for an InMobi SDK internal step (shrunk name): without the SDK there is nothing to run.
package com.inmobi.media;

public final class tk_2 {
    private tk_2() {
    }

    public static void b() {
    }
}
