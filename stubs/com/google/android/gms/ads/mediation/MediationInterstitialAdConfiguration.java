// Stand-in for the Google Mobile Ads SDK mediation API: the app's own adapters build against it; nothing loads them in the stand-in.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** Load configuration of a interstitial ad. */
public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
