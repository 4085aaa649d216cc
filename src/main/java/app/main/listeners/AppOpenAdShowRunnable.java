package app.main.listeners;

import com.google.firebase.perf.metrics.Trace;

import ad.appopen.AdManager;
import ora.lib.main.ui.activity.LandingActivity;

/**
 * Posted by {@link AppOpenAdTimer} once the app-open ad is loaded: ends the load trace and shows
 * the ad; its callback continues the landing flow when the ad closes or fails to show.
 */
public final class AppOpenAdShowRunnable implements Runnable {
    public final AppOpenAdTimer timer;
    public final Trace trace;

    public AppOpenAdShowRunnable(AppOpenAdTimer timer, Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public void run() {
        if (trace != null) {
            trace.putAttribute("result", "loaded");
            trace.stop();
        }
        LandingActivity activity = timer.activity;
        if (activity.isFinishing()) {
            return;
        }
        AdManager.getInstance().showAppOpenAd(activity, activity.openScene, new AppOpenAdCallback(timer));
    }
}
