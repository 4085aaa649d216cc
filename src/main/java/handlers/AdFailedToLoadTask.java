package handlers;

import adsdk.AdError;
import app.admob.AdsListener;
import app.admob.InterstitialAdProvider;

/**
 * Main-thread step after an interstitial preload failed (mode 2): logs the error. The preloader
 * itself schedules the retry.
 */
public final class AdFailedToLoadTask implements Runnable {
    public final int mode;
    public final AdsListener listener;
    public final AdError adError;

    public AdFailedToLoadTask(int mode, AdsListener listener, AdError adError) {
        this.mode = mode;
        this.listener = listener;
        this.adError = adError;
    }

    @Override
    public final void run() {
        InterstitialAdProvider.logger.error("==> onAdFailedToPreload, errorCode: " + adError.getCode()
                + ", msg: " + adError.getMessage(), null);
    }
}
