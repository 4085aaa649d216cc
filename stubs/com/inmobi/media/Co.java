// Stand-in for an InMobi SDK internal (shrunk name) whose lazy value shares a factory class with the Moloco service locator: gives an empty settings map.
package com.inmobi.media;

public final class Co {
    private Co() {
    }

    public static Object a() {
        return new java.util.HashMap<String, Object>();
    }
}
