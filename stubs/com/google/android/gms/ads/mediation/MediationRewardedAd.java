// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** A loaded rewarded ad. */
public interface MediationRewardedAd {
    void showAd(Context context);
}
