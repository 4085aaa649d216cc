// Stand-in for an InMobi SDK internal step (shrunk name); without the SDK nothing creates one.
package com.inmobi.media;

public final class va_2 {
    public static void a(va_2 step) {
    }

    public static void b(va_2 step) {
    }
}
