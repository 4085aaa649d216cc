/*
 * Receives click, impression and paid events for one loaded banner and posts a task through
 * AppConfig for each, carrying the scene, ad unit id, banner and callback given when AdLoadedTask
 * attached it.
 */
package app.admob;

import ad.appopen.AdManager;
import adsdk.AdValue;
import ads.view.BannerAd;
import ads.view.FullAdListener;
import app.core.AppConfig;
import ad.dispatch.AdEventDispatcher;

public final class BannerEventListener implements FullAdListener {

    public final BannerAdProvider provider;

    public final BannerAd bannerAd;

    public final AdManager.BannerCallback callback;

    public final String scene;

    public final String adUnitId;

    public BannerEventListener(BannerAdProvider provider, BannerAd bannerAd, AdManager.BannerCallback callback, String scene, String adUnitId) {
        this.provider = provider;
        this.bannerAd = bannerAd;
        this.callback = callback;
        this.scene = scene;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        AppConfig.post(new AdEventDispatcher(1, this, this.scene));
    }

    @Override
    public final void onAdImpression() {
        // ImpressionTask copies the provider's session id in its constructor, so it gets the id
        // current when this event is posted.
        AppConfig.post(new ImpressionTask(this, this.bannerAd, this.callback, this.scene));
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // ResponseInfoTask likewise copies the session id now, then reports the revenue when it
        // runs.
        AppConfig.post(new ResponseInfoTask(this, this.adUnitId, this.bannerAd, adValue, this.scene));
    }
}
