package com.inmobi.media;

/** Maps an ad SDK's int code to its boxed value (the shared IntegerConverter's step). */
public final class d6_2 {
    private d6_2() {
    }

    public static Object a(int value) {
        return Integer.valueOf(value);
    }
}
