// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

/** Told the bidding signals an adapter collected, or why it could not. */
public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError adError);
}
