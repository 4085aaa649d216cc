// Stand-in for an internal of the Google Play Billing client: the reason recorded with a billing log event.
package com.google.android.gms.internal.play_billing;

public final class zzjs {
    public final int code;

    public zzjs(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "reason " + code;
    }
}
