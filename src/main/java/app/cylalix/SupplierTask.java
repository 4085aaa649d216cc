/*
 * One task class with two uses. As a Callback, get builds a log message whose form depends on
 * kind. Through a, it maps a time onto a clamped position using fields of source.
 */
package app.cylalix;

import io.bidmachine.AdResponse;

import function.Callback;

public final class SupplierTask implements Callback, lt.e_2.d_2 {

    public final int kind;
    public final Object source;

    public SupplierTask(final Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public long a(final long time) {
        lt.w_2 metadata = (lt.w_2) source;
        long target = time * metadata.e / 1000000L;
        // Scales time by e and divides by one million, then clamps into 0..j-1. For example, time
        // 2000000 with e = 30 gives 60, which stays 60 if j is above 60.
        return ms.h0_2.i(target, 0L, metadata.j - 1L);
    }

    @Override
    public Object get() {
        // kind 0 expects a ConfigObject source, and any other kind expects an AdResponse, so a
        // mismatched source fails with ClassCastException.
        switch (kind) {
            case 0: {
                ConfigObject config = (ConfigObject) source;
                return "Pause session, milestone updated:\n" + config;
            }
            default: {
                AdResponse response = (AdResponse) source;
                return AdResponse.describe(response);
            }
        }
    }
}
