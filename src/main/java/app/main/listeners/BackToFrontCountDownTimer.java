/*
 * Polls every 200 ms while the landing activity waits for an app open ad. Each tick checks that
 * the ad provider is ready and that the minimum wait from remote config has passed. If native app
 * open is not forced, it then cancels the activity's ad timer, marks the ad as shown and hands off
 * to the UI thread with the trace. If time runs out first, onFinish posts its own runnable to the
 * UI thread instead.
 */
package app.main.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.applovin.impl.wf_2;
import com.applovin.impl.xf_2;
import com.google.firebase.perf.metrics.Trace;

import ad.appopen.AdManager;
import app.remoteconfig2.RemoteConfigController;
import app.admob.AppOpenAdProvider;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

public final class BackToFrontCountDownTimer extends CountDownTimer
{
    public final BackToFrontLandingActivity activity;
    public final long totalDurationMs;
    public final Trace trace;
    
    public BackToFrontCountDownTimer(final BackToFrontLandingActivity activity, final long millisInFuture, final long totalDurationMs, final Trace trace) {
        // The tick interval of 200 ms means readiness is rechecked up to five times a second.
        super(millisInFuture, 200L);
        this.activity = activity;
        this.totalDurationMs = totalDurationMs;
        this.trace = trace;
    }
    
    @Override
    public final void onFinish() {
        BackToFrontLandingActivity.logger.debug("No app open ad loaded");
        this.activity.runOnUiThread(new wf_2(3, this, this.trace));
    }
    
    // Shows the app open ad once it is ready and the minimum loading time has passed.
    @Override
    public final void onTick(final long millisUntilFinished) {
        // A finishing activity stops the timer before any ad lookup.
        if (this.activity.isFinishing()) {
            this.activity.adTimer.cancel();
            return;
        }
        final AdManager instance = AdManager.getInstance();
        final AppOpenAdProvider appOpenLoader = instance.appOpenLoader;
        if (appOpenLoader != null && appOpenLoader.isReady()) {
            // Elapsed time is measured against totalDurationMs. For example, with a total of 5000
            // and 4300 left, elapsed is 700, which is under the default minimum of 800, so the ad
            // waits for a later tick.
            final long elapsedMs = this.totalDurationMs - millisUntilFinished;
            if (elapsedMs >= RemoteConfigController.getInstance().getLong(800L, "ads", "LoadAppOpenAdMinDuration_V2")) {
                final SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                // With force_native_app_open set, every tick passes over this step, and polling
                // continues until onFinish. Missing preferences count as not forced.
                if (sharedPreferences == null || !sharedPreferences.getBoolean("force_native_app_open", false)) {
                    this.activity.adTimer.cancel();
                    this.activity.adShown = true;
                    this.activity.runOnUiThread(new xf_2(3, this, this.trace));
                }
            }
        }
    }
}
