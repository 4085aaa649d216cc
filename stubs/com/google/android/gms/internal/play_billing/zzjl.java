// Stand-in for an internal of the Google Play Billing client: one billing log event.
package com.google.android.gms.internal.play_billing;

public final class zzjl {
    public final zzjs reason;
    public final int apiCode;
    public final int responseCode;
    public final String message;
    public final zzjz broadcastAction;

    public zzjl(zzjs reason, int apiCode, int responseCode, String message, zzjz broadcastAction) {
        this.reason = reason;
        this.apiCode = apiCode;
        this.responseCode = responseCode;
        this.message = message;
        this.broadcastAction = broadcastAction;
    }

    @Override
    public String toString() {
        return "BillingLogEvent{reason=" + reason + ", api=" + apiCode + ", response=" + responseCode
                + ", message=" + message + ", action=" + broadcastAction + "}";
    }
}
