// Stand-in for an InMobi SDK internal request step (shrunk name): hands the request on unchanged.
package com.inmobi.media;

public final class Jh {
    private Jh() {
    }

    public static Object a(I2 request) {
        return request;
    }
}
