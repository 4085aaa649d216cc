// Stand-in for an InMobi SDK internal background step (shrunk name): without the SDK there is nothing to run.
package com.inmobi.media;

public final class zk_2 {
    private zk_2() {
    }

    public static void d() {
    }
}
