package billing;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzjl;

/** Writes the billing client's log events to the Android log; nothing is sent anywhere. */
public final class ServiceListenerImpl implements ServiceListener {
    public void log(zzjl event, int extra) {
        Log.d("BillingClient", "Billing event: " + event + ", extra: " + extra);
    }
}
