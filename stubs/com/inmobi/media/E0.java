// Stand-in for an InMobi SDK internal provider (shrunk name): without the SDK it provides nothing.
package com.inmobi.media;

public final class E0 {
    private E0() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
