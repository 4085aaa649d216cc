/*
 * Works like AppOpenAdTimer.NativeAppOpenCallback but adds logging. Failure also sends a
 * failed_to_show AppOpen event for the activity's openScene, and showing tags the trace
 * Format=Native instead of result=native.
 */
package app.main.listeners;

import com.google.firebase.perf.metrics.Trace;

import ad.appopen.AdManager;

import adtype.AdType;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.LandingActivity;

/**
 * Native counterpart of the app open callback. Failure and dismiss both continue through
 * afterShowAppOpenAd.
 */
public final class NativeAppOpenCallback implements NativeAppOpenActivity.AdCallback {
    public final AppOpenAdTimer timer;
    /**
     * The load trace. onShown stops it, so it ends when the ad appears rather than when it is
     * dismissed.
     */
    public final Trace trace;

    public NativeAppOpenCallback(AppOpenAdTimer appOpenAdTimer, Trace trace) {
        this.timer = appOpenAdTimer;
        this.trace = trace;
    }

    @Override // ora.lib.ads.ui.activity.NativeAppOpenActivity.AdCallback
    public final void onFailed() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        // The failure is reported before the hand-off, in the same order as the regular app open
        // callback.
        AdManager.getInstance().dispatchAdEvent(AdType.AppOpen, this.timer.activity.openScene, "failed_to_show");
        LandingActivity.afterShowAppOpenAd(this.timer.activity);
    }

    @Override // ora.lib.ads.ui.activity.NativeAppOpenActivity.AdCallback
    public final void onShown() {
        LandingActivity.logger.debug("Native AppOpen ad showed");
        this.trace.putAttribute("Format", "Native");
        this.trace.stop();
    }

    @Override // ora.lib.ads.ui.activity.NativeAppOpenActivity.AdCallback
    public final void onDismiss() {
        LandingActivity.logger.debug("On Native AppOpen closed");
        LandingActivity.afterShowAppOpenAd(this.timer.activity);
    }
}
