// Stand-in for an InMobi SDK internal (shrunk name) whose lazy value shares a supplier class with the Moloco encryption service: gives an empty settings map.
package com.inmobi.media;

public final class vh_2 {
    private vh_2() {
    }

    public static Object a() {
        return new java.util.HashMap<String, Object>();
    }
}
