/*
 * Waits for an SDK initialization result on behalf of one native ad request. On success it has the
 * adapter create and load the native ad for the saved context and ad loader id. On failure it logs
 * the error and reports it through the adapter's callback when one is set.
 */
package app.inmobi;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class NativeLoadListener implements com.google.ads.mediation.inmobi.a_2.a_3 {

    public final InMobiNativeAdapter adapter;
    public final Context context;
    /**
     * Passed unchanged to createAndLoadNativeAd once initialization succeeds.
     */
    public final long adLoaderId;

    public NativeLoadListener(InMobiNativeAdapter inMobiNativeAdapter, Context context, long adLoaderId) {
        this.adapter = inMobiNativeAdapter;
        this.context = context;
        this.adLoaderId = adLoaderId;
    }

    @Override
    public void onInitializeSuccess() {
        this.adapter.createAndLoadNativeAd(this.context, this.adLoaderId);
    }

    @Override
    public void a(AdError error) {
        Log.w(InMobiMediationAdapter.TAG, error.toString());
        // When no callback is set, the failure is only logged.
        MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback = this.adapter.mediationAdLoadCallback;
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
