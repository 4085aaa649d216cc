// Stand-in for an InMobi SDK internal task (shrunk name) that the SDK posts on its own: no InMobi SDK runs here, so it has nothing to do.
package com.inmobi.media;

public final class A0 {
    private A0() {
    }

    public static void a(A0 task) {
    }
}
