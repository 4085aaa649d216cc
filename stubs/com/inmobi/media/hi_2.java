// Stand-in for an InMobi SDK internal step (shrunk name); without the SDK nothing creates one.
package com.inmobi.media;

public final class hi_2 {
    public static void a(hi_2 step) {
    }
}
