/*
 * Mirrors the rewarded provider for rewarded interstitial ads, using
 * RewardedInterstitialAdPreloader's LOADERS map and LOCK and its own preload listener. load
 * resumes a started preloader or calls doLoadAd under a 60 second throttle, and doLoadAd replaces
 * the preloader when the resolved ad unit id changes. It keeps no performance trace and destroys a
 * new preloader whose id is already registered.
 */
package app.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;
import ad.appopen.AppStateController;
import ads.preload.AdPreloader;
import ads.preload.RewardedInterstitialAdPreloader;
import adtype.AdType;
import app.core.ThLogger;
import jh.a0_2;
import jh.h_2;

import java.util.HashMap;

import ora.security.MainApplication;

public final class AdmobRewardedInterstitialAdProvider implements AdManager.AdPreloader {
    public static final ThLogger log = new ThLogger("AdmobRewardedInterstitialAdProvider");

    public final Context context;
    public final AdManager adManager;

    /**
     * Id of the preloader this object registered; null until doLoadAd registers one or after it is
     * replaced or found gone.
     */
    public String adUnitId;

    /**
     * Milliseconds from elapsedRealtime at the last attempt; a value of zero or less disables the
     * throttle.
     */
    public long lastLoadTime;

    public AdmobRewardedInterstitialAdProvider(MainApplication app) {
        this.context = app.getApplicationContext();
        this.adManager = AdManager.getInstance();
    }

    @Override
    public boolean isReady() {
        // Ready only when an id is set, its preloader exists and it reports a count above zero.
        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedInterstitialAdPreloader.getLoader(this.adUnitId);
            return (preloader == null ? 0 : preloader.getAvailableAdCount()) > 0;
        } else {
            return false;
        }
    }

    @Override
    public void load() {
        log.debug("==> resumeLoadAd");
        // Background state or a refusing ad policy stops both resume and load.
        if (!canLoad()) {
            return;
        }

        // Resume the loading if the preloader is already started
        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedInterstitialAdPreloader.getLoader(this.adUnitId);
            // A non-null config marks the preloader as started; it is resumed and the method
            // returns whether or not it is ready.
            if ((preloader == null ? null : preloader.config) != null) {
                final AdPreloader startedPreloader = RewardedInterstitialAdPreloader.getLoader(this.adUnitId);
                if (startedPreloader != null) {
                    startedPreloader.resume();
                }
                if (!isReady()) {
                    // Only the attempt time is refreshed here, at most once every 60_000 ms; for
                    // example 30_000 ms after the last attempt returns early.
                    if (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime < 60_000) return;
                    this.lastLoadTime = SystemClock.elapsedRealtime();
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

        // Passing null means only the debug branch of getAdUnitId can supply a non-empty id.
        final String adUnitId = AdmobUtils.getAdUnitId(AdType.RewardedInterstitial, null);
        if (TextUtils.isEmpty(adUnitId)) {
            log.debug("RewardedInterstitialAdUnitId is empty, do not load");
            return;
        }

        // Rechecked here since doLoadAd may be called directly.
        if (!canLoad()) {
            return;
        }

        if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
            log.debug("Ad unit id changed, destroy the previous preloader: " + this.adUnitId);
            final AdPreloader previousPreloader;
            // Only the map removal is locked; the old preloader is destroyed outside the lock and
            // both fields reset.
            synchronized (RewardedInterstitialAdPreloader.LOCK) {
                previousPreloader = (AdPreloader) RewardedInterstitialAdPreloader.LOADERS.remove(this.adUnitId);
            }
            if (previousPreloader != null) {
                previousPreloader.destroy();
            }
            this.adUnitId = null;
            this.lastLoadTime = 0;
        }

        if (this.adUnitId != null) {
            final AdPreloader preloader = RewardedInterstitialAdPreloader.getLoader(this.adUnitId);
            // If the registered preloader has lost its config or is missing, the id is cleared and
            // a new preloader built.
            if ((preloader == null ? null : preloader.config) != null) {
                log.debug("Skip loading, preloading already started");
                return;
            } else {
                log.debug("Preloader is gone on the SDK side, restart it: " + this.adUnitId);
                this.adUnitId = null;
                this.lastLoadTime = 0;
            }
        }

        // Set before registration so later load calls throttle from this attempt even if the id
        // turns out to be registered already.
        this.lastLoadTime = SystemClock.elapsedRealtime();
        this.adUnitId = adUnitId;

        final h_2.a_2 requestBuilder = new h_2.a_2(adUnitId);
        AdmobUtils.applyContentUrls(requestBuilder);
        h_2 request = requestBuilder.e();

        final a0_2 adRequest = new a0_2(request, config.admobRewardedPreloadBufferSize);
        final RewardedInterstitialPreloadListener listener = new RewardedInterstitialPreloadListener(this);
        final AdPreloader preloader = new RewardedInterstitialAdPreloader.RewardedInterstitialLoader(adUnitId, adRequest, listener,
                RewardedInterstitialAdPreloader.LOG, "rewarded interstitial",
                "rewarded interstitial ads", "No loaded rewarded interstitial ad available",
                "Failed to start rewarded interstitial load");

        // Register the preloader only once per ad unit id
        boolean added = false;
        // The check and put share the lock; on a duplicate id the newly built preloader is
        // destroyed inside it and preloading is never started for it.
        synchronized (RewardedInterstitialAdPreloader.LOCK) {
            final HashMap preloaders = RewardedInterstitialAdPreloader.LOADERS;
            if (preloaders.containsKey(adUnitId)) {
                preloader.destroy();
            } else {
                preloaders.put(adUnitId, preloader);
                added = true;
            }
        }
        if (added) {
            preloader.preloadIfNeeded();
        }
    }
}
