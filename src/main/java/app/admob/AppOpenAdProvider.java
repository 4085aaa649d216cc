/*
 * Keeps one app-open ad preloader per ad unit id, registered in AppOpenAdPreloader's shared
 * LOADERS map under LOCK, with its key held in preloadKey. load() checks config and canLoad(),
 * then resumes a registered preloader or falls through to loadAd(); both paths allow one attempt
 * per 60 seconds through lastLoadTime. loadAd() destroys a preloader whose ad unit id no longer
 * matches the config, drops a key whose preloader has vanished, then builds a request and
 * registers a new preloader. isReady() is true while the current preloader holds at least one ad.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;
import ad.appopen.AppStateController;
import adtype.AdType;
import app.core.ThLogger;
import logutil.LogHelper;
import ora.security.MainApplication;
import perf.PerfTraceFactory;
import ads.preload.AdPreloader;
import ads.preload.AppOpenAdPreloader;

/**
 * 处理AppOpen广告的预加载
 */
public final class AppOpenAdProvider implements AdManager.AdPreloader {

    public static final ThLogger LOG = new ThLogger("AdmobAppOpenAdProvider");

    public final Context context;
    public final AdManager adManager;

    /**
     * Created and started at most once; later attempts find it non-null and leave it running.
     */
    public Trace loadTrace;
    /**
     * elapsedRealtime in milliseconds of the last load attempt; 0 means no attempt yet or a reset
     * after the preloader was dropped, which lifts the 60 second wait.
     */
    public long lastLoadTime;
    /**
     * Ad unit id the current preloader is registered under, or null when none is registered.
     */
    public String preloadKey;

    public AppOpenAdProvider(MainApplication app) {
        context = app.getApplicationContext();
        adManager = AdManager.getInstance();
    }

    @Override
    public final boolean isReady() {
        if (preloadKey != null) {
            AdPreloader<hh.a_2> loader = AppOpenAdPreloader.getLoader(preloadKey);
            // A missing preloader counts as zero ads, so a key with no registered loader reports
            // not ready.
            int size = loader == null ? 0 : loader.getAvailableAdCount();
            return size > 0;
        }
        return false;
    }

    @Override
    public final void load() {
        LOG.debug("==> resumeLoadAd");

        // Leaves all state untouched when there is no config or loading is not allowed.
        if (adManager.config == null || !canLoad()) {
            return;
        }

        // A registered preloader that has a config is resumed in place instead of being rebuilt.
        if (preloadKey != null) {
            AdPreloader<hh.a_2> loader = AppOpenAdPreloader.getLoader(preloadKey);
            if (loader != null && loader.config != null) {
                AdPreloader<hh.a_2> appOpenLoader = AppOpenAdPreloader.getLoader(preloadKey);
                if (appOpenLoader != null) {
                    appOpenLoader.resume();
                }
                // Example: last attempt at 100000 ms and now 130000 ms gives 30000, below 60000,
                // so the debug line is logged instead; at 160000 ms the attempt passes. In this
                // branch a pass only records the time and starts the trace if none exists; no new
                // preloader is built.
                if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000L)) {
                    lastLoadTime = SystemClock.elapsedRealtime();

                    if (loadTrace != null) {
                        return;
                    }
                    PerfTraceFactory.getInstance();
                    loadTrace = Trace.create("AdmobAppOpenAdLoad");
                    loadTrace.start();
                    return;
                }
                LOG.debug("Is ready or loading, no need to load ad");
                return;
            }
        }

        // Reached when no key is set, or its preloader is gone or lacks a config.
        if (!isReady() && (lastLoadTime <= 0 || SystemClock.elapsedRealtime() - lastLoadTime >= 60000L)) {
            loadAd();
            return;
        }
        LOG.debug("Is ready or loading, no need to load ad");
    }

    /**
     * Requires the app in the foreground and the ad policy to allow loading; loadAd() checks it
     * again, so it runs twice when reached from load().
     */
    public final boolean canLoad() {
        if (!AppStateController.isAppInForeground()) {
            LOG.debug("Skip loading, not foreground");
            return false;
        }
        if (!adManager.adPolicy.shouldLoad()) {
            LOG.debug("Skip loading, should not load");
            return false;
        }
        return true;
    }

    public final void loadAd() {
        LOG.debug("==> doLoadAd");

        if (!gh.a_2.a()) {
            LOG.debug("MobileAds is not initialized yet, skip loading");
            return;
        }

        AdsConfig adsConfig = adManager.config;
        if (adsConfig == null) {
            return;
        }

        String adUnitId = AdmobUtils.getAdUnitId(AdType.AppOpen, adsConfig.appOpenAdUnitId);
        if (TextUtils.isEmpty(adUnitId)) {
            LOG.debug("AppOpenAdUnitId is empty, do not load");
            return;
        }

        if (!canLoad()) {
            return;
        }

        // The ad unit id changed: the old preloader is removed from the shared map under the lock,
        // destroyed outside it, and key and timer are reset so the new id loads at once.
        if (preloadKey != null && !preloadKey.equals(adUnitId)) {
            LogHelper.log(new StringBuilder("Ad unit id changed, destroy the previous preloader: "), preloadKey, LOG);
            String previousKey = preloadKey;
            AdPreloader<hh.a_2> previousLoader;
            synchronized (AppOpenAdPreloader.LOCK) {
                previousLoader = AppOpenAdPreloader.LOADERS.remove(previousKey);
            }
            if (previousLoader != null) {
                previousLoader.destroy();
            }
            preloadKey = null;
            lastLoadTime = 0;
        }

        // A key can only remain here if it equals adUnitId; if its preloader has left the map or
        // lacks a config, the state is reset and a new preloader is built below.
        if (preloadKey != null) {
            AdPreloader<hh.a_2> existingLoader = AppOpenAdPreloader.getLoader(preloadKey);
            if (existingLoader != null && existingLoader.config != null) {
                LOG.debug("Skip loading, preloading already started");
                return;
            }
            LogHelper.log(new StringBuilder("Preloader is gone, restart it: "), preloadKey, LOG);
            preloadKey = null;
            lastLoadTime = 0;
        }

        // Recorded before registering, so the 60 second wait in load() applies even if
        // registration below is refused.
        lastLoadTime = SystemClock.elapsedRealtime();
        preloadKey = adUnitId;

        jh.h_2.a_2 requestBuilder = new jh.h_2.a_2(adUnitId);
        AdmobUtils.applyContentUrls(requestBuilder);
        jh.h_2 adRequest = requestBuilder.e();

        // How many ads the preloader buffers comes from the ads config.
        jh.a0_2 preloadConfig = new jh.a0_2(adRequest, adsConfig.admobAppOpenPreloadBufferSize);
        AppOpenPreloadListener callback = new AppOpenPreloadListener(this);

        AdPreloader<hh.a_2> loader = new AppOpenAdPreloader.AppOpenLoader(adUnitId, preloadConfig, callback,
                AppOpenAdPreloader.LOG, "app open", "app open ads",
                "No loaded app open ad available", "Failed to start app open load");

        // 同一广告位只注册一个预加载器
        boolean started = false;
        // containsKey and put share one lock, so two concurrent calls cannot both register a
        // preloader for one ad unit id; the one that loses only logs a warning and its preloader
        // is never started.
        synchronized (AppOpenAdPreloader.LOCK) {
            HashMap loaders = AppOpenAdPreloader.LOADERS;
            if (!loaders.containsKey(adUnitId)) {
                loaders.put(adUnitId, loader);
                started = true;
            }
        }
        if (started) {
            loader.preloadIfNeeded();
        } else {
            LOG.warn("AdmobAppOpenAdPreloader.start returned false for: ".concat(adUnitId), null);
        }

        if (loadTrace == null) {
            PerfTraceFactory.getInstance();
            loadTrace = Trace.create("AdmobAppOpenAdLoad");
            loadTrace.start();
        }
    }
}
