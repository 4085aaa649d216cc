/*
 * Keeps one AdMob native-ad preloader running, for either the full-screen native unit or the
 * regular one as chosen by isFullScreen. load resumes a live preloader or calls loadAd, at most
 * once per 60 seconds as tracked by loadTime. pauseLoadAd pauses the loader and resets the
 * throttle and the trace. loadAd builds a native request with content URLs and, for full screen,
 * media, video and AdChoices options from AdsConfig, then registers it in
 * NativeAdPreloader.LOADERS under its LOCK. isReady checks the available count of the loader
 * stored under adUnitId.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;
import ad.appopen.AppStateController;
import ad.appopen.PendingQueue;
import adtype.AdType;
import ads.preload.AdPreloader;
import ads.preload.NativeAdPreloader;
import android.os.SystemClock;
import android.text.TextUtils;
import app.core.ThLogger;
import com.google.firebase.perf.metrics.Trace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import logutil.LogHelper;

public final class NativeAdProvider implements AdManager.AdPreloader {

    public static final ThLogger logger = new ThLogger("AdmobNativeAdProvider");

    public final AdManager adConfigManager = AdManager.getInstance();

    /**
     * Fixed per instance; it selects the FullScreenNative unit and turns on the extra request
     * options in loadAd.
     */
    public final boolean isFullScreen;

    /**
     * Holds the elapsedRealtime of the last attempt. 0 means no attempt yet, or a reset by
     * pauseLoadAd or an id change, and lets the next attempt through at once.
     */
    public long loadTime;

    public Trace loadTrace;

    /**
     * Unit id of the preloader this provider started; null until loadAd first commits one.
     */
    public String adUnitId;

    public NativeAdProvider(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * Both the foreground state and the ad policy must allow loading; the first check that fails
     * is logged.
     */
    public final boolean canLoad() {
        if (!AppStateController.isAppInForeground()) {
            logger.debug("Skip loading, not foreground");
            return false;
        }
        if (!adConfigManager.adPolicy.shouldLoad()) {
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

        String prevAdUnitId = adUnitId;
        if (prevAdUnitId != null) {
            AdPreloader prevLoader = NativeAdPreloader.getLoader(prevAdUnitId);

            // A registered loader with a non-null config means preloading is live, so it is
            // resumed instead of rebuilt.
            if ((prevLoader == null ? null : prevLoader.config) != null) {
                AdPreloader loader = NativeAdPreloader.getLoader(adUnitId);
                if (loader != null) {
                    loader.resume();
                }

                if (!isReady()) {
                    // Throttle example: if loadTime is 0, or 60000 ms or more old, the timestamp
                    // is refreshed and a trace is started if none exists. At 20000 ms after the
                    // last attempt, nothing happens.
                    if (loadTime <= 0L || (SystemClock.elapsedRealtime() - loadTime) >= 60000L) {

                        loadTime = SystemClock.elapsedRealtime();

                        if (loadTrace != null) {
                            return;
                        }

                        tl.b_2.a().getClass();
                        Trace result = Trace.c("AdmobNativeAdLoad");
                        loadTrace = result;

                        result.start();
                    }
                }
                // The resume path returns in every case without calling loadAd.
                return;
            }
        }

        // Load new ad
        if (!isReady()) {
            // With no live preloader, the same 60-second throttle guards a fresh loadAd.
            if (loadTime <= 0L || (SystemClock.elapsedRealtime() - loadTime) >= 60000L) {
                loadAd();
            } else {
                logger.debug("Is ready or loading, no need to load ad");
            }
        } else {
            logger.debug("Is ready or loading, no need to load ad");
        }
    }

    /**
     * Pauses the current loader and resets loadTime to 0 so the next load is not throttled. It
     * also stops and clears the trace so the next attempt starts a new one. Nothing happens if no
     * unit id was ever committed.
     */
    public final void pauseLoadAd() {
        logger.debug("==> pauseLoadAd");

        AdPreloader loader;
        String prevPreloadAdUnitId = adUnitId;

        if (prevPreloadAdUnitId != null) {
            loader = NativeAdPreloader.getLoader(prevPreloadAdUnitId);
            if (loader != null) {
                loader.pause();
            }
            loadTime = 0L;

            if (loadTrace != null) {
                Trace trace = loadTrace;
                trace.stop();
                loadTrace = null;
            }
        }
    }

    public final void loadAd() {
        String adUnitId;
        String prevAdUnitId;

        logger.debug("==> doLoadAd, isFullScreen: " + this.isFullScreen);

        // Check initialization: is the Google Mobile Ads SDK ready?
        if (!gh.a_2.a()) {
            logger.debug("MobileAds is not initialized yet, skip loading");
            return;
        }

        // Current ads config
        AdsConfig adsConfig = this.adConfigManager.config;

        if (adsConfig != null) {

            // The full-screen unit comes from FullScreenNative with a null config value, while the
            // regular unit passes nativeAdUnitId to getAdUnitId; an empty result ends the attempt.
            if (this.isFullScreen) {
                adUnitId = AdmobUtils.getAdUnitId(AdType.FullScreenNative, null);
            } else {
                adUnitId = AdmobUtils.getAdUnitId(AdType.Native, adsConfig.nativeAdUnitId);
            }

            if (TextUtils.isEmpty(adUnitId)) {
                logger.debug("NativeAdUnitId is empty, do not load");
                return;
            }

            if (canLoad()) {

                // Check: Has the ad unit ID actually changed since the last load attempt?
                if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
                    LogHelper.logAppended(new StringBuilder("Ad unit id changed, destroy the previous preloader: "), this.adUnitId,
                            NativeAdProvider.logger);

                    prevAdUnitId = this.adUnitId;
                    NativeAdPreloader.NativeLoader loaderx = null;

                    // Destroy old preloader
                    synchronized (NativeAdPreloader.LOCK) {
                        // The old loader is removed while holding LOCK and destroyed after the
                        // lock is released. Clearing the id and loadTime lets the new unit load
                        // immediately.
                        loaderx = (NativeAdPreloader.NativeLoader) NativeAdPreloader.LOADERS.remove(prevAdUnitId);
                    }
                    if (loaderx != null) {
                        loaderx.destroy();
                    }

                    this.adUnitId = null;
                    this.loadTime = 0L;
                }

                // Check: Is a preloader actually running for this ad unit ID?
                if (this.adUnitId != null) {
                    String currentAdUnitId = this.adUnitId;
                    AdPreloader loader = NativeAdPreloader.getLoader(currentAdUnitId);

                    if ((loader == null ? null : loader.config) != null) {
                        logger.debug("Skip loading, preloading already started");
                        return;
                    }

                    // The loader is missing or has no config, so the id and the timestamp are
                    // reset and a new loader is built below.
                    LogHelper.logAppended(new StringBuilder("Preloader is gone on the SDK side, restart it: "), this.adUnitId,
                            logger);

                    this.adUnitId = null;
                    this.loadTime = 0L;
                }

                // Commit to loading: record the current attempt time and intended target, then start the preloader
                this.loadTime = SystemClock.elapsedRealtime();
                // These stay set even if registration below finds an existing entry, so isReady
                // and load keep using this unit.
                this.adUnitId = adUnitId;

                // Start Admob native preloader
                rh.i_2.a_2 admobRequestBuilder =
                        new rh.i_2.a_2(
                                this.adUnitId,
                                // Explicitly tell the SDK this will be a native ad
                                Collections.singletonList(rh.c_2.a_2.NATIVE) // Only check for native ads
                        );

                // Apply content URLs
                ThLogger adLogger = AdmobUtils.log;
                PendingQueue queue = PendingQueue.getInstance();
                ArrayList<String> pendingContentUrls = queue.getAll();

                // With no pending URLs, the request carries no content URL.
                if (!pendingContentUrls.isEmpty()) {
                    if (pendingContentUrls.size() == 1) {
                        // Use single call if only one URL is present
                        String singleUrl = pendingContentUrls.get(0);
                        admobRequestBuilder.b(singleUrl);
                        LogHelper.logAppended(new StringBuilder("Request native ad and add content url: "), singleUrl,
                                adLogger);
                    } else {
                        // Use the bulk setter to add all URLs at once, copied into a LinkedHashSet
                        LinkedHashSet<String> urlSet = new LinkedHashSet<>(pendingContentUrls);
                        // The LinkedHashSet drops repeated URLs but keeps their first-seen order.
                        // For example, [a, b, a] becomes {a, b}, while the log still prints the
                        // original list with the repeat.
                        admobRequestBuilder.d(urlSet);
                        adLogger.debug("Request native ad and add neighboring content urls: " + pendingContentUrls);
                    }
                }

                // Full-screen native options from the ads config
                if (this.isFullScreen) {
                    // Media aspect ratio
                    admobRequestBuilder.m = switch (adsConfig.admobNativeAdMediaAspectRatio) {
                        // Aspect ratio codes: 4 is square, 3 portrait and 2 landscape; any other
                        // value, including 0 and 1, gives ANY.
                        case 4 -> rh.c_2.b_2.SQUARE;
                        case 3 -> rh.c_2.b_2.PORTRAIT;
                        case 2 -> rh.c_2.b_2.LANDSCAPE;
                        default -> rh.c_2.b_2.ANY;
                    };

                    // Video options: start muted
                    admobRequestBuilder.o =
                            new jh.e0_2(adsConfig.admobNativeAdVideoStartMuted, false, false);

                    // AdChoices placement
                    admobRequestBuilder.n = switch (adsConfig.admobNativeAdAdChoicesPosition) {
                        // AdChoices codes: 0 is top-left, 2 bottom-right and 3 bottom-left; 1 and
                        // every other value give top-right.
                        case 0 -> jh.c_2.TOP_LEFT;
                        case 2 -> jh.c_2.BOTTOM_RIGHT;
                        case 3 -> jh.c_2.BOTTOM_LEFT;
                        default -> jh.c_2.TOP_RIGHT;
                    };
                }

                // Pairs the built request with the configured native preload buffer size.
                jh.a0_2 adRequest =
                        new jh.a0_2(
                                admobRequestBuilder.e(),
                                adsConfig.admobNativePreloadBufferSize
                        );

                // Create the listener
                NativeAdListener adsListener = new NativeAdListener(this);

                // Create the loader
                AdPreloader newLoader = new NativeAdPreloader.NativeLoader(String.valueOf(this.adUnitId), adRequest,
                        adsListener,
                        NativeAdPreloader.LOG, "native", "native ads",
                        "No loaded native ad available", "Failed to start native load");

                boolean added = false;
                // Check-then-put under LOCK keeps at most one loader per unit id in LOADERS. When
                // one already exists, the new loader is neither stored nor started, and only a
                // warning is logged.
                synchronized (NativeAdPreloader.LOCK) {
                    if (!NativeAdPreloader.LOADERS.containsKey(this.adUnitId)) {
                        NativeAdPreloader.LOADERS.put(this.adUnitId, newLoader);
                        added = true;
                    }
                }

                if (added) {
                    newLoader.preloadIfNeeded();
                } else {
                    logger.warn("AdmobNativeAdPreloader.start returned false for: " + this.adUnitId, null);
                }

                // A trace is started only if none exists, so later attempts reuse the first trace
                // until pauseLoadAd stops it.
                if (loadTrace == null) {

                    tl.b_2.a().getClass();
                    this.loadTrace = Trace.c("AdmobNativeAdLoad");
                    this.loadTrace.start();
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            AdPreloader loader = NativeAdPreloader.getLoader(adUnitId);
            // A missing loader counts as zero, so readiness needs at least one preloaded native ad
            // for the current unit.
            if ((loader == null ? 0 : loader.getAvailableAdCount()) > 0) {

                return true;
            }
        }

        return false;
    }
}
