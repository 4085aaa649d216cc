package ke;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Banner events of the GAM banner (b_2): a load answers the mediation callback; later events go to the ad's callback. */
public final class a_2 extends AdListener {
    public final b_2 a;

    public a_2(b_2 bannerAd) {
        this.a = bannerAd;
    }

    @Override
    public void onAdLoaded() {
        a.d = a.b.onSuccess(a);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a.b.onFailure(error);
    }

    @Override
    public void onAdClicked() {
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

    @Override
    public void onAdOpened() {
        if (a.d != null) {
            a.d.onAdOpened();
        }
    }

    @Override
    public void onAdClosed() {
        if (a.d != null) {
            a.d.onAdClosed();
        }
    }
}
