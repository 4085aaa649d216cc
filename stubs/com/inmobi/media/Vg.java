// Stand-in for an InMobi SDK internal client plugin step (shrunk name): without the SDK it gives nothing back.
package com.inmobi.media;

public final class Vg {
    private Vg() {
    }

    public static Object a(Wg value) {
        return null;
    }
}
