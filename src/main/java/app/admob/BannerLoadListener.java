/*
 * Receives the outcome of one banner load from the SDK and posts a follow-up task through
 * AppConfig: failure posts f_2 built from the error, scene and callback, success posts
 * AdLoadedTask with the loaded banner.
 */
package app.admob;

import com.unity3d.ads.f_2;

import ad.appopen.AdManager;
import adsdk.AdError;
import adsdk.AdLoadCallback;
import ads.view.BannerAd;
import app.core.AppConfig;

public final class BannerLoadListener implements AdLoadCallback {

    public final BannerAdProvider provider;

    public final String scene;

    public final String adUnitId;

    public final AdManager.BannerCallback callback;

    public BannerLoadListener(BannerAdProvider provider, String scene, String adUnitId, AdManager.BannerCallback callback) {
        this.provider = provider;
        this.scene = scene;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        AppConfig.post(new f_2(adError, this.scene, this.callback));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The SDK hands an Object; anything other than a BannerAd throws ClassCastException here.
        BannerAd bannerAd = (BannerAd) obj;
        AppConfig.post(new AdLoadedTask(this, this.scene, bannerAd, this.adUnitId, this.callback));
    }
}
