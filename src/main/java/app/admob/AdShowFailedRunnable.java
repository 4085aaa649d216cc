/*
 * Handles a failed full-screen show in this order: log the error code and message, pass the ad's
 * response info to ResponseInfoHandler, tell the callback the ad failed, and destroy the ad.
 */
package app.admob;

import ad.appopen.AdManager;

/** Runs when the interstitial ad fails to show. */
public final class AdShowFailedRunnable implements Runnable {

    public final qh.a_2 ad;

    public final jh.r_2 adError;
    public final AdManager.InterstitialCallback callback;


    public AdShowFailedRunnable(jh.r_2 adError, AdManager.InterstitialCallback callback, qh.a_2 ad) {
        this.adError = adError;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {

        InterstitialAdProvider.logger.debug("==> onAdFailedToShowFullScreenContent, errorCode: " + adError.code + ", msg: " + adError.message);

        // The response info is read here, before the destroy call below, so it still comes from
        // the live ad.
        ResponseInfoHandler.handle(this.ad.getResponseInfo());

        callback.onAdFailed();
        // Destroy

        this.ad.destroy();
    }
}
