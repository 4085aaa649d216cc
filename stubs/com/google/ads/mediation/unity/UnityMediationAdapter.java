// Stand-in for Google's Unity Ads mediation adapter: it passes a Unity bidding token on as the collected signals (an empty token counts as none).
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public final class UnityMediationAdapter {
    private UnityMediationAdapter() {
    }

    /** The token callback of collectSignals (shrunk name). */
    public static void a(SignalCallbacks callbacks, String token) {
        deliver(callbacks, token);
    }

    /** The same callback, the second copy that the shrinker kept (shrunk name). */
    public static void b(SignalCallbacks callbacks, String token) {
        deliver(callbacks, token);
    }

    private static void deliver(SignalCallbacks callbacks, String token) {
        if (token == null || token.isEmpty()) {
            callbacks.onFailure(new AdError(0, "Unity Ads returned no bidding token.", "com.google.ads.mediation.unity"));
        } else {
            callbacks.onSuccess(token);
        }
    }
}
