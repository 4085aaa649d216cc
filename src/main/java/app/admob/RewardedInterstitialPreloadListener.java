/*
 * Preload listener for the rewarded interstitial provider: a loaded ad posts a c_2 task with code
 * 4, this listener and the id, an error posts an l task with code 2, this listener and the error,
 * and exhaustion is only logged.
 */
package app.admob;

import app.core.AppConfig;
import jh.c0_2;
import jh.u_2;
import jh.z_2;

public final class RewardedInterstitialPreloadListener implements z_2 {
    public final AdmobRewardedInterstitialAdProvider provider;

    public RewardedInterstitialPreloadListener(AdmobRewardedInterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void c(String adUnitId, c0_2 responseInfo) {
        AppConfig.post(new com.applovin.impl.mediation.ads.c_2(4, this, adUnitId));
    }

    @Override
    public void b(String adUnitId, u_2 error) {
        AppConfig.post(new com.facebook.appevents.l(2, this, error));
    }

    @Override
    public void a(String adUnitId) {
        AdmobRewardedInterstitialAdProvider.log.debug("==> onAdsExhausted");
    }
}
