// Stand-in for an internal of the Google Play Billing client: builds the log event of a billing result.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

public final class zzdc {
    private zzdc() {
    }

    public static zzjl zzb(zzjs reason, int apiCode, BillingResult result, String message, zzjz broadcastAction) {
        return new zzjl(reason, apiCode, result.getResponseCode(),
                message != null ? message : result.getDebugMessage(), broadcastAction);
    }
}
