/*
 * Preload callbacks for rewarded ads on one provider. Exhaustion is only logged. A load failure is
 * posted through AppConfig.post as a task built from this listener and the error, and a load
 * success as a task built from this listener and the ad unit id.
 */
package app.admob;

import app.core.AppConfig;
import com.ironsource.ej_2;

/**
 * Preload callbacks for rewarded ads.
 */
public final class AdStateListener implements jh.z_2 {

    public final AdmobRewardedAdProvider provider;

    public AdStateListener(AdmobRewardedAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void a(String adUnitId) {
        AdmobRewardedAdProvider.log.debug("==> onAdsExhausted");
    }

    @Override
    public final void b(String adUnitId, jh.u_2 adError) {

        AppConfig.post(
                new com.applovin.impl.mediation.r_2(
                        1,
                        this,
                        adError));
    }

    @Override
    public final void c(String adUnitId, jh.c0_2 adInfo) {
        AppConfig.post(
                new ej_2(
                        3,
                        this,
                        adUnitId));
    }
}
