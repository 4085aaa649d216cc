/*
 * Passes the interstitial's load result to d_2 and to d_2's mediation load callback.
 */
package ke;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Load result of the GAM interstitial (d_2). */
public final class c_2 extends InterstitialAdLoadCallback {
    public final d_2 a;

    public c_2(d_2 interstitialAd) {
        this.a = interstitialAd;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // showAd needs c to be set before it will show anything; the d returned by onSuccess then
        // receives the show events.
        a.c = interstitialAd;
        a.d = a.b.onSuccess(a);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a.b.onFailure(error);
    }
}
