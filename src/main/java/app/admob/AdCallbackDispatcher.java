/*
 * Receives the ad callbacks declared by hh.b_2 and turns each one except e into a Runnable handed
 * to AppConfig.post, so the work happens in the posted task rather than inside the callback. Every
 * task gets the stored listener, ad, placement and tag, and e only logs the impression.
 */
package app.admob;

import com.ironsource.ni_2;
import com.ironsource.oi_2;

import ad.appopen.AdManager;
import app.core.AppConfig;

public final class AdCallbackDispatcher implements hh.b_2 {
    public final AppOpenAdProvider provider;
    public final String adUnitId;
    public final hh.a_2 ad;

    public final String placement;
    public final String adTag;
    public final AdManager.AppOpenCallback listener;

    /**
     * All six values are kept as given and shared by every posted task; the reward task also
     * reaches the provider later through this object.
     */
    public AdCallbackDispatcher(AppOpenAdProvider provider, String adUnitId, hh.a_2 ad, String placement, String adTag, AdManager.AppOpenCallback listener) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.placement = placement;
        this.adTag = adTag;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        AppConfig.post(new oi_2(2, this.placement, this.adTag));
    }

    @Override
    public void e() {
        AppOpenAdProvider.LOG.debug("==> onAdImpression");
    }

    @Override
    public void c() {
        AppConfig.post(new FullScreenShowedTask(this.listener, this.ad, this.placement, this.adTag));
    }

    @Override
    public void b(jh.r_2 adError) {
        AppConfig.post(new ni_2(adError, this.listener, this.ad));
    }

    @Override
    public void d() {
        AppConfig.post(new FullScreenClosedTask(this.listener, this.ad, this.placement, this.adTag));
    }

    @Override
    public void f(jh.j_2 reward) {
        AppConfig.post(new AdmobRewardedInterstitialShowTask(this, this.adUnitId, this.ad, reward, this.placement, this.adTag));
    }
}
