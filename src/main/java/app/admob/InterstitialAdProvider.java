/*
 * Keeps one AdMob interstitial preloader running for the configured unit id and reports whether a
 * preloaded ad is available. load either resumes an existing preloader or calls loadAd; both paths
 * allow at most one attempt per 60 seconds, tracked by lastLoadTime. loadAd resolves the unit id,
 * tears down a preloader left from an older id, and registers a new loader in
 * InterstitialAdPreloader.LOADERS under its LOCK. preloadAdUnitId links load, loadAd and isReady.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;
import ad.appopen.AppStateController;
import adtype.AdType;
import ads.preload.AdPreloader;
import ads.preload.InterstitialAdPreloader;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import app.core.ThLogger;
import com.google.firebase.perf.metrics.Trace;
import logutil.LogHelper;
import ora.security.MainApplication;

public final class InterstitialAdProvider implements AdManager.AdPreloader {

    public static final ThLogger logger = new ThLogger("AdmobInterstitialAdProvider");
    public final Context context;
    public final AdManager adConfigManager;


    /**
     * Both places that start a trace check this for null first, so at most one trace is started
     * per null value.
     */
    public Trace loadTrace;
    /**
     * Holds the elapsedRealtime of the last attempt; 0 means no attempt yet and lets the next load
     * proceed at once.
     */
    public long lastLoadTime;
    /**
     * Null until loadAd commits an id, and reset to null when the id changes or the preloader
     * turns out to be gone.
     */
    public String preloadAdUnitId;

    public InterstitialAdProvider(MainApplication mainApplication) {
        this.context = mainApplication.getApplicationContext();

        this.adConfigManager = AdManager.getInstance();
    }

    /**
     * Loading requires both a foreground app and the ad policy's consent; each failed check logs
     * its own reason.
     */
    public final boolean canLoad() {
        if (!AppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return false;
        }
        if (!this.adConfigManager.adPolicy.shouldLoad()) {
            logger.debug("Skip loading, should not load");
            return false;
        }
        return true;
    }


    @Override
    public final void load() {
        logger.debug("==> resumeLoadAd");

        if (!canLoad()) {
            return;
        }

        // Try to resume previous loading
        String prevAdUnitId = preloadAdUnitId;
        if (prevAdUnitId != null) {
            AdPreloader prevLoader = InterstitialAdPreloader.getLoader(prevAdUnitId);

            // A loader with a non-null config counts as a live preloader, so it is resumed instead
            // of rebuilt.
            if ((prevLoader == null ? null : prevLoader.config) != null) {
                AdPreloader loaderx = InterstitialAdPreloader.getLoader(this.preloadAdUnitId);
                if (loaderx != null) {
                    loaderx.resume();
                }
                if (!isReady()) {
                    // Throttle: the attempt proceeds if lastLoadTime is 0 or at least 60000 ms
                    // old. For example, 30000 ms after the last attempt this logs and returns.
                    if (lastLoadTime <= 0L
                            || (SystemClock.elapsedRealtime() - lastLoadTime) >= 60000L) {

                        // The resume path only refreshes the timestamp and starts a trace if none
                        // exists; it never calls loadAd.
                        lastLoadTime = SystemClock.elapsedRealtime();

                        if (loadTrace != null) {
                            return;
                        }

                        tl.b_2.a().getClass();
                        Trace result = Trace.c("AdmobInterstitialAdLoad");
                        loadTrace = result;

                        result.start();
                        return;
                    } else {
                        logger.debug("Is ready or loading, no need to load ad");
                        return;
                    }
                } else {
                    logger.debug("Is ready or loading, no need to load ad");
                    return;
                }
            }
        }

        // Load new ad
        if (!isReady()) {
            // With no live preloader, the same 60-second throttle applies before a fresh loadAd.
            if (lastLoadTime <= 0L || (SystemClock.elapsedRealtime() - lastLoadTime) >= 60000L) {

                this.loadAd();
            } else {
                logger.debug("Is ready or loading, no need to load ad");
            }
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }


    public final void loadAd() {
        String adUnitId;
        String prevAdUnitId;

        logger.debug("==> doLoadAd");

        // Returns before any state changes when gh.a_2.a() is false.
        if (!gh.a_2.a()) {
            logger.debug("MobileAds is not initialized yet, skip loading");
            return;
        }

        AdsConfig adsConfig = this.adConfigManager.config;

        if (adsConfig != null) {

            // The configured interstitialAdUnitId goes through AdmobUtils.getAdUnitId, and an
            // empty result ends the attempt.
            adUnitId = AdmobUtils.getAdUnitId(AdType.Interstitial, adsConfig.interstitialAdUnitId);

            if (TextUtils.isEmpty(adUnitId)) {
                logger.debug("InterstitialAdUnitId is empty, do not load");
                return;
            }

            if (canLoad()) {

                // Check: Has the ad unit ID actually changed since the last load attempt?
                if (this.preloadAdUnitId != null
                        && !this.preloadAdUnitId.equals(adUnitId)) {
                    LogHelper.logAppended(new StringBuilder("Ad unit id changed, destroy the previous preloader: "),
                            this.preloadAdUnitId, logger);

                    prevAdUnitId = this.preloadAdUnitId;
                    InterstitialAdPreloader.InterstitialLoader loaderx = null;

                    // Destroy old preloader
                    synchronized (InterstitialAdPreloader.LOCK) {
                        // The old loader is removed while holding the lock but destroyed after the
                        // lock is released. Clearing the id and the timestamp lets the new unit
                        // load without waiting.
                        loaderx = InterstitialAdPreloader.LOADERS.remove(prevAdUnitId);
                    }
                    if (loaderx != null) {
                        loaderx.destroy();
                    }

                    this.preloadAdUnitId = null;
                    this.lastLoadTime = 0L;
                }

                // Check: Is a preloader actually running for this ad unit ID?
                if (this.preloadAdUnitId != null) {
                    String currentAdUnitId = this.preloadAdUnitId;

                    AdPreloader loader = InterstitialAdPreloader.getLoader(currentAdUnitId);

                    // If the same id has a live preloader, there is nothing to do. If its loader
                    // is missing or has no config, the state is reset and a new loader is built
                    // below.
                    if ((loader == null ? null : loader.config) != null) {
                        logger.debug("Skip loading, preloading already started");
                        return;
                    }

                    LogHelper.logAppended(new StringBuilder("Preloader is gone, restart it: "), this.preloadAdUnitId, logger);
                    this.preloadAdUnitId = null;
                    this.lastLoadTime = 0L;
                }

                // Commit to loading: record the current attempt time and intended target, then start the preloader
                this.lastLoadTime = SystemClock.elapsedRealtime();
                // These values stay set even when registration below finds an existing entry, so
                // later load and isReady calls use this unit id.
                this.preloadAdUnitId = adUnitId;

                // Start Admob interstitial preloader
                jh.h_2.a_2 admobRequestBuilder = new jh.h_2.a_2(this.preloadAdUnitId);

                AdmobUtils.applyContentUrls(admobRequestBuilder);

                // Pairs the built ad request with the configured preload buffer size.
                jh.a0_2 adRequest =
                        new jh.a0_2(
                                admobRequestBuilder.e(),
                                adsConfig.admobInterstitialPreloadBufferSize
                        );

                // Create the listener
                AdsListener adsListener = new AdsListener(this);

                // Create the loader
                AdPreloader newLoader = new InterstitialAdPreloader.InterstitialLoader(String.valueOf(this.preloadAdUnitId), adRequest, adsListener,
                        InterstitialAdPreloader.LOG, "interstitial", "interstitial ads",
                        "No loaded interstitial ad available", "Failed to start interstitial load");

                boolean added = false;
                // Check-then-put under LOCK keeps at most one loader per unit id in LOADERS. If an
                // entry already exists, the new loader is neither stored nor started, and only a
                // warning is logged.
                synchronized (InterstitialAdPreloader.LOCK) {
                    if (!InterstitialAdPreloader.LOADERS.containsKey(this.preloadAdUnitId)) {
                        InterstitialAdPreloader.LOADERS.put(this.preloadAdUnitId, (InterstitialAdPreloader.InterstitialLoader) newLoader);
                        added = true;
                    }
                }

                if (added) {
                    // preloadIfNeeded is called after the lock is released.
                    newLoader.preloadIfNeeded();
                } else {
                    logger.warn("AdmobInterstitialAdPreloader.start returned false for: " + this.preloadAdUnitId, null);
                }

                if (loadTrace == null) {
                    tl.b_2.a().getClass();
                    this.loadTrace = Trace.c("AdmobInterstitialAdLoad");
                    this.loadTrace.start();
                }
            }
        }
    }

    @Override
    public final boolean isReady() {

        String adUnitId = preloadAdUnitId;

        if (adUnitId != null) {

            AdPreloader loader = InterstitialAdPreloader.getLoader(adUnitId);
            // A missing loader counts as zero ads, so isReady is true only when at least one
            // preloaded ad exists for the current unit.
            if ((loader == null ? 0 : loader.getAvailableAdCount()) > 0) {
                return true;
            }
        }
        return false;
    }
}
