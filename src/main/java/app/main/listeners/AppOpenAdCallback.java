/*
 * Receives the outcome of a regular app open ad for the landing screen. It reaches that screen
 * only through the timer it was built with, reading the timer's activity field on every callback.
 */
package app.main.listeners;

import ad.appopen.AdManager;

import adtype.AdType;

import ora.lib.main.ui.activity.LandingActivity;

/**
 * Failure and close both hand off to afterShowAppOpenAd, so the landing flow continues either way.
 * onAdShowed only logs.
 */
public final class AppOpenAdCallback implements AdManager.AppOpenCallback {
    public final AppOpenAdTimer timer;

    public AppOpenAdCallback(AppOpenAdTimer appOpenAdTimer) {
        this.timer = appOpenAdTimer;
    }

    @Override // ad.appopen.AdManager.AppOpenCallback
    public final void onAdFailed() {
        LandingActivity.logger.error("Fail to show app open ad", null);
        // The failure event is tagged with the landing activity's openScene and is sent before the
        // hand-off to afterShowAppOpenAd.
        AdManager.getInstance().dispatchAdEvent(AdType.AppOpen, this.timer.activity.openScene, "failed_to_show");
        LandingActivity.afterShowAppOpenAd(this.timer.activity);
    }

    @Override // ad.appopen.AdManager.AppOpenCallback
    public final void onAdClosed() {
        // Unlike failure, closing sends no ad event before handing off.
        LandingActivity.logger.debug("on app open ad closed");
        LandingActivity.afterShowAppOpenAd(this.timer.activity);
    }

    @Override // ad.appopen.AdManager.AppOpenCallback
    public final void onAdShowed() {
        LandingActivity.logger.debug("App open ad showed");
    }
}
