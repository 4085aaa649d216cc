/*
 * Forwards the native ad's load failure to the mediation load callback, and its clicks and
 * impressions to d, which e_2 sets on a successful load.
 */
package ke;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Events of the GAM native ad (g_2). */
public final class f_2 extends AdListener {
    public final g_2 a;

    public f_2(g_2 nativeAd) {
        this.a = nativeAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a.b.onFailure(error);
    }

    @Override
    public void onAdClicked() {
        // Clicks and impressions that arrive while d is still null are dropped.
        if (a.d != null) {
            a.d.reportAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (a.d != null) {
            a.d.reportAdImpression();
        }
    }
}
