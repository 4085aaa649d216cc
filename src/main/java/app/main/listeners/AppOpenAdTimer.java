/*
 * Polls every 200 ms while the landing screen waits for a loaded regular app open ad, and shows it
 * once enough time has passed; otherwise it hands off when the countdown runs out. Each tick
 * checks the shared AdManager loader and a remote-config minimum wait. A show cancels the
 * activity's adTimer, sets isAdLoaded and posts an AppOpenAdShowRunnable to the UI thread. The
 * Trace given at construction travels with whichever runnable is posted, and the nested
 * NativeAppOpenCallback stops it once a native ad is shown.
 */
package app.main.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;
import app.bridge.MultiTaskRunnable;

import ad.appopen.AdManager;

import app.remoteconfig2.RemoteConfigController;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.LandingActivity;

public final class AppOpenAdTimer extends CountDownTimer {
    public final LandingActivity activity;
    /**
     * Reference span for the elapsed-time check in onTick. It is kept apart from millisInFuture,
     * and elapsed time is taken as totalDuration minus millisUntilFinished.
     */
    public final long totalDuration;
    public final Trace trace;

    public AppOpenAdTimer(LandingActivity landingActivity, long millisInFuture, long totalDuration, Trace trace) {
        // Ticks every 200 ms for millisInFuture ms. onFinish runs only if no tick cancels the
        // timer first.
        super(millisInFuture, 200L);
        this.activity = landingActivity;
        this.totalDuration = totalDuration;
        this.trace = trace;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        LandingActivity.logger.debug("No app open ad loaded");
        this.activity.runOnUiThread(new MultiTaskRunnable(3, this, this.trace));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        boolean forceNative;
        if (this.activity.isFinishing()) {
            this.activity.adTimer.cancel();
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // Elapsed is totalDuration minus millisUntilFinished. With totalDuration 5000 and a
        // minimum of 800, a tick with 4400 ms left (600 elapsed) keeps waiting, and one with 4200
        // ms left (800 elapsed) passes. A null or unready loader also keeps waiting.
        if (adManager.appOpenLoader != null && adManager.appOpenLoader.isReady() && this.totalDuration - millisUntilFinished >= RemoteConfigController.getInstance().getLong(800L, "ads", "LoadAppOpenAdMinDuration_V2")) {
            SharedPreferences prefs = this.activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // The regular app open ad is shown unless the native one is forced
            if (prefs != null) {
                forceNative = prefs.getBoolean("force_native_app_open", false);
            } else {
                forceNative = false;
            }
            // When native is forced, nothing is cancelled, so the ticks keep coming and onFinish
            // runs once the countdown ends.
            if (!forceNative) {
                this.activity.adTimer.cancel();
                this.activity.isAdLoaded = true;
                this.activity.runOnUiThread(new AppOpenAdShowRunnable(this, this.trace));
            }
        }
    }

    /**
     * The native app-open screen's callback when no regular app-open ad came: the load trace ends
     * as "native", and closing or failing continues the landing flow.
     */
    public static final class NativeAppOpenCallback implements NativeAppOpenActivity.AdCallback {
        public final AppOpenAdTimer timer;
        public final Trace trace;

        public NativeAppOpenCallback(AppOpenAdTimer timer, Trace trace) {
            this.timer = timer;
            this.trace = trace;
        }

        @Override
        public void onFailed() {
            LandingActivity.logger.debug("Native app open ad failed");
            LandingActivity.afterShowAppOpenAd(timer.activity);
        }

        @Override
        public void onShown() {
            if (trace != null) {
                trace.putAttribute("result", "native");
                trace.stop();
            }
        }

        @Override
        public void onDismiss() {
            LandingActivity.afterShowAppOpenAd(timer.activity);
        }
    }
}
