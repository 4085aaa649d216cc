// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Told the result of an adapter's load; onSuccess answers the callback for the loaded ad's events. */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
