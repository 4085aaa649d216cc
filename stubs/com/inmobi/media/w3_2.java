// Stand-in for InMobi SDK internal start-up (shrunk name): without the SDK nothing starts, requests pass unchanged.
package com.inmobi.media;

public final class w3_2 {
    private w3_2() {
    }

    public static void a() {
    }

    public static Object a(I2 request) {
        return request;
    }
}
