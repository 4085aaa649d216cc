/*
 * Shows a landing screen with a progress bar when the app comes back to the foreground, and uses
 * it to wait for an app-open ad. onCreate registers the activity with AdManager, starts loading
 * and enters the O_AppBackToFront scene. onResume either starts a timed wait through
 * BackToFrontCountDownTimer or runs a one-second fallback animation. Back presses are swallowed
 * for the whole time.
 */
package ora.lib.main.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;

import app.ads3.AdConfigs;

import app.core.ThLogger;

import app.main.listeners.BackToFrontCountDownTimer;

import app.remoteconfig2.RemoteConfigController;

import adtype.AdType;

import com.applovin.impl.vf_2;
import com.google.firebase.perf.metrics.Trace;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.LandingProgressBar;

import perf.PerfTraceFactory;

public class BackToFrontLandingActivity extends AppBaseActivity<AppView> {
    public static final ThLogger logger = new ThLogger("BackToFrontLandingActivity");
    public LandingProgressBar progressBar;
    public BackToFrontCountDownTimer adTimer;
    /**
     * Tied to the main looper, so the delayed task posted in onResume runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * adLoading stops a second timer from starting when onResume runs again during a load. adShown
     * is reset in onCreate, and once true it sends onResume straight to the fallback path.
     */
    public volatile boolean adLoading = false;
    public volatile boolean adShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager.getInstance().setHeldActivity(this);
        AdManager.getInstance().startLoading();
        setContentView(R.layout.activity_landing);

        progressBar = findViewById(R.id.pb_loading);

        adShown = false;
        AdManager.getInstance().onSceneEntered(AdType.AppOpen, "O_AppBackToFront");

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }

    @Override
    public final void onPause() {
        logger.debug("==> onPause");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        logger.debug("==> onResume");
        progressBar.setVisibility(View.VISIBLE);

        if (!adShown) {
            ThLogger adConfigLogger = AdConfigs.LOG;
            if (RemoteConfigController.getInstance().getBoolean("ads", "IsAppOpenAdForBackToFrontEnabled", true)) {
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                // Missing preferences or a launch_times count of 0 skip the ad path even when ads
                // are enabled.
                int launchTimes = preferences != null ? preferences.getInt("launch_times", 0) : 0;
                if (launchTimes > 0 && AdManager.getInstance().canShowAd(AdType.AppOpen, "O_AppBackToFront")) {
                    if (adLoading) {
                        return;
                    }
                    adLoading = true;

                    PerfTraceFactory.getInstance();
                    Trace trace = Trace.create("LoadAppOpenOfBackToFront");
                    // The wait defaults to 8000 ms when remote config has no value. With that
                    // default, the bar climbs to 80 over 8 seconds while the timer runs.
                    long timeout = RemoteConfigController.getInstance().getLong(8000L, "ads", "LoadAppOpenAdDurationOfBackToFront");
                    progressBar.animateProgress(80, timeout, null);

                    // The same timeout is passed for both timer durations. The trace starts just
                    // before the timer, so it measures the whole wait.
                    adTimer = new BackToFrontCountDownTimer(this, timeout, timeout, trace);
                    trace.start();
                    adTimer.start();
                    return;
                }
            }
        }
        // Fallback path: the bar fills to 100 over 1000 ms, and the posted task runs after the
        // same 1000 ms, once the animation ends.
        progressBar.animateProgress(100, 1000, null);
        handler.postDelayed(new vf_2(this, 4), 1000);
    }

    public final void finishLanding() {
        logger.debug("==> afterShowAppOpenAd");
        finish();
        // Passing 0 for both animations closes the landing screen without a transition.
        overridePendingTransition(0, 0);
    }
}
