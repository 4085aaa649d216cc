// Stand-in for an InMobi SDK internal result source (shrunk name): without the SDK there is no result.
package com.inmobi.media;

public final class Qi {
    private Qi() {
    }

    public static Object a() {
        return null;
    }
}
