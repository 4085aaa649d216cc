/*
 * Waits for an SDK initialization result on behalf of one interstitial request. On success it has
 * the adapter create and load the interstitial with the saved context and configuration. On
 * failure it logs the error and reports it through the adapter's load callback when one is set.
 */
package app.inmobi;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class InterstitialLoadListener implements com.google.ads.mediation.inmobi.a_2.a_3 {

    /**
     * These fields hold the request's arguments until initialization reports back.
     */
    public final InMobiInterstitialAdapter adapter;
    public final Context context;
    public final MediationInterstitialAdConfiguration adConfiguration;

    public InterstitialLoadListener(InMobiInterstitialAdapter inMobiInterstitialAdapter, Context context, MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
        this.adapter = inMobiInterstitialAdapter;
        this.context = context;
        this.adConfiguration = mediationInterstitialAdConfiguration;
    }

    @Override
    public void onInitializeSuccess() {
        this.adapter.createAndLoadInterstitialAd(this.context, this.adConfiguration);
    }

    @Override
    public void a(AdError error) {
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        // The callback is read into a local and checked. When the adapter has no callback set, the
        // error is only logged and nobody is told of the failure.
        MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                callback = this.adapter.mediationAdLoadCallback;
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
