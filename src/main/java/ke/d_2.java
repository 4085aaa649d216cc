/*
 * Wraps a loaded interstitial for mediation. c_2 fills c and d when loading ends, and showAd later
 * shows c on an activity and reports open, impression and close through d. If showAd runs before a
 * successful load, or with a context that is not an activity, it reports error 203 instead of
 * showing.
 */
package ke;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/** A GAM interstitial served through mediation; it can be shown only from an activity. */
public final class d_2 implements MediationInterstitialAd {
    public final MediationInterstitialAdConfiguration a;
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> b;
    public InterstitialAd c;
    public MediationInterstitialAdCallback d;

    public d_2(MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        this.a = configuration;
        this.b = callback;
    }

    @Override
    public void showAd(Context context) {
        // Both cases give the same code 203 and message. Nothing is shown and no content callback
        // is set on c.
        if (c == null || !(context instanceof Activity)) {
            if (d != null) {
                d.onAdFailedToShow(j_2.a(203, "Failed to show interstitial ad from Gam: no loaded ad or no activity."));
            }
            return;
        }
        // Registered before show, so a dismissal reaches d as onAdClosed.
        c.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (d != null) {
                    d.onAdClosed();
                }
            }
        });
        c.show((Activity) context);
        // Open and impression are reported as soon as show is called, not from
        // FullScreenContentCallback events.
        if (d != null) {
            d.onAdOpened();
            d.reportAdImpression();
        }
    }
}
