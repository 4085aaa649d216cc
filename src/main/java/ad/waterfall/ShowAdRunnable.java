/*
 * Shows a full-screen ad when run. It marks the ad as Showing, calls showAd, and turns any
 * throwable into a LoadError passed to the holder's onError.
 */
package ad.waterfall;

import android.app.Activity;

import errors.LoadError;

import log.Logger;

public final class ShowAdRunnable implements Runnable {
    public final FullscreenAd ad;
    public final Activity activity;
    public final AdHolder callback;

    public ShowAdRunnable(FullscreenAd ad, Activity activity, AdHolder callback) {
        this.ad = ad;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FullscreenAd ad = this.ad;
        // A null ad throws NullPointerException here, before the try, so that case is not reported
        // through onError.
        ad.getClass();
        try {
            ad.state = AdUnitConfig.State.Showing;
            ad.showAd(this.callback);
        } catch (Throwable e) {
            Logger.error(e);
            LoadError error = LoadError.withCause("Exception showing InternalAd object", e);
            AdCallbackAdapter callback = (AdCallbackAdapter) this.callback;
            callback.onError(error);
        }
    }
}
