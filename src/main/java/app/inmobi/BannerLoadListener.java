/*
 * Waits for an SDK initialization result on behalf of one banner request. On success it asks the
 * adapter to build and load the banner with the saved context, size and configuration. On failure
 * it logs the error and passes it to the adapter's load callback.
 */
package app.inmobi;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class BannerLoadListener implements com.google.ads.mediation.inmobi.a_2.a_3 {

    /**
     * These fields hold the request's arguments until initialization reports back, because the
     * load can only start after that.
     */
    public final InMobiBannerAdapter adapter;
    public final Context context;
    public final AdSize adSize;
    public final MediationBannerAdConfiguration adConfiguration;

    public BannerLoadListener(InMobiBannerAdapter inMobiBannerAdapter, Context context, AdSize adSize, MediationBannerAdConfiguration mediationBannerAdConfiguration) {
        this.adapter = inMobiBannerAdapter;
        this.context = context;
        this.adSize = adSize;
        this.adConfiguration = mediationBannerAdConfiguration;
    }

    @Override
    public void onInitializeSuccess() {
        this.adapter.createAndLoadBannerAd(this.context, this.adSize, this.adConfiguration);
    }

    @Override
    public void a(AdError error) {
        // Logs under the mediation adapter's tag before reporting the error.
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        this.adapter.mediationAdLoadCallback.onFailure(error);
    }
}
