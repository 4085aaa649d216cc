/*
 * Holds one mediated banner's configuration, load callback, view and ad callback. The banner
 * listener a_2 sets d from b.onSuccess when the banner loads, then forwards clicks, impressions,
 * opens and closes through d.
 */
package ke;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

/** A GAM banner served through mediation: its AdView (c) is the banner's view. */
public final class b_2 implements MediationBannerAd {
    public final MediationBannerAdConfiguration a;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> b;
    public AdView c;
    /**
     * Null until the banner loads; a_2 checks it before each forward, so events before a load are
     * dropped.
     */
    public MediationBannerAdCallback d;

    public b_2(MediationBannerAdConfiguration configuration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.a = configuration;
        this.b = callback;
    }

    @Override
    public View getView() {
        return c;
    }
}
