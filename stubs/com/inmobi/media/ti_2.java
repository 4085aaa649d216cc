// Stand-in for an InMobi SDK internal config source (shrunk name): without the SDK there is no config.
package com.inmobi.media;

public final class ti_2 {
    private ti_2() {
    }

    public static Object a() {
        return null;
    }
}
