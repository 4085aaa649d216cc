/*
 * Runs one of three jobs by kind. Kind 0 calls l1_2.a with a gk_2, and kind 1 opens a
 * SharedPreferences file once and caches it. Any other kind runs the app-open ad step of the
 * landing screen. It either launches the native app-open ad screen or reports why no ad was shown
 * and lets the landing flow continue.
 */
package app.bridge;

import app.ads3.AdConfigs;

import ad.appopen.AdManager;

import adtype.AdType;

import android.content.Context;

import com.google.firebase.perf.metrics.Trace;
import com.inmobi.media.gk_2;
import com.inmobi.media.l1_2;

import app.main.listeners.AppOpenAdTimer;

import app.core.ThLogger;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.LandingActivity;

import app.prefs.PrefCache;

import app.remoteconfig2.RemoteConfigController;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object target;

    public MultiTaskRunnable(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                l1_2.a((l1_2) this.source, (gk_2) this.target);
                return;
            case 1:
                PrefCache prefCache = (PrefCache) this.source;
                Context context = (Context) this.target;
                // Opens the prefs only when none are cached and a context is given; a later run,
                // or a null context, leaves prefCache untouched.
                if (prefCache.prefs == null && context != null) {
                    prefCache.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;
            default:
                AppOpenAdTimer appOpenAdTimer = (AppOpenAdTimer) this.source;
                Trace trace = (Trace) this.target;
                ThLogger thLogger = AdConfigs.LOG;
                // The native path needs both the remote NativeAppOpen flag, read with true as its
                // default, and a splash ad that is ready.
                if (RemoteConfigController.getInstance().getBoolean("ads", "NativeAppOpen", true) && AdManager.getInstance().isSplashReady()) {
                    LandingActivity landingActivity = appOpenAdTimer.activity;
                    NativeAppOpenActivity.start(landingActivity, landingActivity.openScene, new AppOpenAdTimer.NativeAppOpenCallback(appOpenAdTimer, trace));
                    return;
                }
                AdManager adManager = AdManager.getInstance();
                AdType adType = AdType.AppOpen;
                String openScene = appOpenAdTimer.activity.openScene;
                // The reason sent is not_init when the ad manager has not initialized and
                // not_ready otherwise; afterShowAppOpenAd is then called, as on the shown-ad path.
                adManager.dispatchAdEvent(adType, openScene, !AdManager.getInstance().initialized ? "not_init" : "not_ready");
                LandingActivity.afterShowAppOpenAd(appOpenAdTimer.activity);
                return;
        }
    }
}
