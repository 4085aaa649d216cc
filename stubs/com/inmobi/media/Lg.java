// Stand-in for InMobi SDK internal string helpers (shrunk name): pass the string on unchanged.
package com.inmobi.media;

public final class Lg {
    private Lg() {
    }

    public static String a(String value) {
        return value;
    }

    public static Object b(String value) {
        return value;
    }
}
