/*
 * Forwards interstitial load results from the ads SDK as tasks posted through AppConfig;
 * exhausted-ads events are only logged.
 */
package app.admob;

import adsdk.AdError;
import adsdk.AdsCallback;
import adsdk.ResponseInfo;
import app.core.AppConfig;
import handlers.AdFailedToLoadTask;
import responses.AdResponseTask;

public final class AdsListener implements AdsCallback {

    public final InterstitialAdProvider provider;

    public AdsListener(InterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdsExhausted(String adUnitId) {
        InterstitialAdProvider.logger.debug("==> onAdsExhausted");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, AdError adError) {
        // The posted task gets this listener, which gives it a path to the interstitial provider.
        AppConfig.post(new AdFailedToLoadTask(2, this, adError));
    }

    @Override
    public final void onAdLoaded(String adUnitId, ResponseInfo responseInfo) {
        AppConfig.post(new AdResponseTask(this, responseInfo, adUnitId, 1));
    }
}
