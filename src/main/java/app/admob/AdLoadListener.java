/*
 * Receives the interaction callbacks of one preloaded interstitial ad and hands each one to
 * AppConfig.post as a task, so no callback does its work inline. The values fixed at construction
 * (ad, callback, source name and id, unit id) are copied into each task. A show failure goes to
 * AdShowFailedRunnable, which also destroys the ad. The paid-value task additionally receives this
 * listener itself.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.dispatch.AdActionRunnable;
import app.core.AppConfig;
import app.videocompress.ui.MultiTaskRunnable;

/** Ad interaction callbacks for a preloaded ad. */
public final class AdLoadListener implements qh.b_2 {
    /**
     * Only the paid-value task receives the unit id.
     */
    public final String adUnitId;
    public final qh.a_2 ad;
    public final InterstitialAdProvider provider;
    public final String sourceName;
    public final String sourceId;
    public final AdManager.InterstitialCallback listener;

    public AdLoadListener(
            InterstitialAdProvider provider,
            String adUnitId,
            qh.a_2 ad,
            String sourceName,
            String sourceId,
            AdManager.InterstitialCallback listener) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.listener = listener;
    }


    @Override
    public final void b(jh.r_2 adError) {

        AppConfig.post(new AdShowFailedRunnable(adError, listener, ad));
    }

    @Override
    public final void c()
    {

        AppConfig.post(new InterstitialImpressionTask(ad, listener, sourceName, sourceId));
    }

    @Override
    public final void d() {

        AppConfig.post(new MultiTaskRunnable(listener, sourceName, sourceId, ad, 1));
    }

    @Override
    public final void f(jh.j_2 adValue) {

        AppConfig.post(new PaidEventTask(this, adValue, this.adUnitId, this.ad, this.sourceName, this.sourceId));
    }

    @Override
    public final void onAdClicked() {

        AppConfig.post(new AdActionRunnable(2, sourceName, sourceId));
    }
}
