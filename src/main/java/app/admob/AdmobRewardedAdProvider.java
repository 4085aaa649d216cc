/*
 * Keeps a rewarded ad preloader running for one ad unit id and reports whether it holds a loaded
 * ad. load resumes an already registered preloader or falls back to doLoadAd, which resolves the
 * id, replaces the preloader when the id changed and registers a new one in the shared
 * RewardedAdPreloader.LOADERS map under its LOCK.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;
import ad.appopen.AppStateController;
import ads.preload.AdPreloader;
import ads.preload.RewardedAdPreloader;
import adtype.AdType;
import app.core.ThLogger;
import com.google.firebase.perf.metrics.Trace;
import jh.a0_2;
import jh.h_2;
import perf.PerfTraceFactory;

import java.util.HashMap;

import ora.security.MainApplication;

public final class AdmobRewardedAdProvider implements AdManager.AdPreloader {
    public static final ThLogger log = new ThLogger("AdmobRewardedAdProvider");

    public final Context context;
    public final AdManager adManager;

    /**
     * Id whose preloader this object started; null before the first load and after a change or
     * loss of that preloader.
     */
    public String adUnitId;

    /**
     * elapsedRealtime of the last attempt in ms; zero or less means none is recorded and lifts the
     * 60_000 ms throttle.
     */
    public long lastLoadTime;
    public Trace loadTrace;

    public AdmobRewardedAdProvider(MainApplication app) {
        this.context = app.getApplicationContext();
        this.adManager = AdManager.getInstance();
    }

    @Override
    public boolean isReady() {
        // A missing id or preloader counts as not ready.
        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedAdPreloader.getLoader(this.adUnitId);
            return (preloader == null ? 0 : preloader.getAvailableAdCount()) > 0;
        } else {
            return false;
        }
    }

    @Override
    public void load() {
        log.debug("==> resumeLoadAd");
        if (!canLoad()) {
            return;
        }

        // Resume the loading if the preloader is already started
        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedAdPreloader.getLoader(this.adUnitId);
            // A preloader with a non-null config counts as started, so it is resumed rather than
            // rebuilt.
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader startedPreloader = RewardedAdPreloader.getLoader(this.adUnitId);
                if (startedPreloader != null) {
                    startedPreloader.resume();
                }
                if (!isReady()) {
                    // No need to reload too frequently
                    if (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime < 60_000) {
                        return;
                    }
                    this.lastLoadTime = SystemClock.elapsedRealtime();

                    if (this.loadTrace != null) return;
                    PerfTraceFactory.getInstance();
                    this.loadTrace = Trace.c("AdmobRewardedAdLoad");
                    this.loadTrace.start();
                }
                return;
            }
        }

        // No need to reload too frequently
        if (!isReady() && (this.lastLoadTime <= 0 || SystemClock.elapsedRealtime() - this.lastLoadTime >= 60_000)) {
            doLoadAd();
        } else {
            log.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * Shared by load and doLoadAd; either failed check stops all loading work.
     */
    public boolean canLoad() {
        if (!AppStateController.isAppInForeground()) {
            log.debug("Skip loading, not foreground");
            return false;
        }

        if (!this.adManager.adPolicy.shouldLoad()) {
            log.debug("Skip loading, should not load");
            return false;
        }

        return true;
    }

    public void doLoadAd() {
        log.debug("==> doLoadAd");

        if (!gh.a_2.a()) {
            log.debug("MobileAds is not initialized yet, skip loading");
            return;
        }

        final AdsConfig config = this.adManager.config;
        if (config == null) {
            return;
        }

        // With null as the fallback, a non-empty id comes only from the debug test ids in
        // getAdUnitId.
        final String adUnitId = AdmobUtils.getAdUnitId(AdType.Rewarded, null);
        if (TextUtils.isEmpty(adUnitId)) {
            log.debug("RewardedAdUnitId is empty, do not load");
            return;
        }

        // Repeated because doLoadAd is public and may be called without load.
        if (!canLoad()) {
            return;
        }

        if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
            log.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
            final AdPreloader previousPreloader;
            // Removal runs under the shared lock and destroy after it; resetting both fields lets
            // the new id load at once.
            synchronized (RewardedAdPreloader.LOCK) {
                previousPreloader = (AdPreloader) RewardedAdPreloader.LOADERS.remove(this.adUnitId);
            }
            if (previousPreloader != null) {
                previousPreloader.destroy();
            }
            this.adUnitId = null;
            this.lastLoadTime = 0;
        }

        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedAdPreloader.getLoader(this.adUnitId);
            // A config on the registered preloader means loading is underway; otherwise the id is
            // dropped and a fresh preloader is built.
            if ((preloader == null ? null : preloader.config) != null) {
                log.debug("Skip loading, preloading already started");
                return;
            } else {
                log.debug("Preloader is gone on the SDK side, restart it: " + this.adUnitId);
                this.adUnitId = null;
                this.lastLoadTime = 0;
            }
        }

        this.lastLoadTime = SystemClock.elapsedRealtime();
        this.adUnitId = adUnitId;

        final h_2.a_2 requestBuilder = new h_2.a_2(adUnitId);
        AdmobUtils.applyContentUrls(requestBuilder);
        h_2 request = requestBuilder.e();

        final a0_2 adRequest = new a0_2(request, config.admobRewardedPreloadBufferSize);
        final AdStateListener listener = new AdStateListener(this);
        final AdPreloader preloader = new RewardedAdPreloader.RewardedLoader(adUnitId, adRequest, listener,
                RewardedAdPreloader.LOG, "rewarded", "rewarded ads",
                "No loaded rewarded ad available", "Failed to start rewarded load");

        // Register the preloader only once per ad unit id
        boolean added = false;
        // containsKey and put share one lock so two callers cannot both register a preloader for
        // an id; only the caller that added it starts preloading.
        synchronized (RewardedAdPreloader.LOCK) {
            final HashMap preloaders = RewardedAdPreloader.LOADERS;
            if (!preloaders.containsKey(adUnitId)) {
                preloaders.put(adUnitId, preloader);
                added = true;
            }
        }
        if (added) {
            preloader.preloadIfNeeded();
        } else {
            log.error("AdmobRewardedAdPreloader.start returned false for: ".concat(adUnitId), null);
        }

        // Started only while no trace is running, so repeated loads keep the first one.
        if (this.loadTrace == null) {
            PerfTraceFactory.getInstance();
            this.loadTrace = Trace.c("AdmobRewardedAdLoad");
            this.loadTrace.start();
        }
    }
}
