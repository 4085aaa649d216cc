/*
 * Keeps a cache of loaded ads for one preload id, starts loads one at a time on the main thread,
 * and hands out the most valuable ad on request. Every caller that changes the cache, the
 * in-flight counter or the paused and destroyed flags does so inside a synchronized block on this
 * object, and destroys dropped ads only after leaving it. Control runs from preloadIfNeeded, which
 * reserves a slot in loadingCount, to startLoad, which calls the subclass loadAd with a callback.
 * A success adds the ad and calls preloadIfNeeded again, so the cache refills up to cacheSize; a
 * failure schedules a backed-off retry. Entries expire four hours after they were added.
 */
package ads.preload;

import ads_mobile_sdk.jm_2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.admob.AdNetworkUtils;
import app.admob.AdmobUtils;
import app.core.ThLogger;
import app.messaging.DelegatingHandler;
import app.alvavel.task2.RecycleBinLoadTask;

import ad.appopen.AdManager;
import ad.appopen.AdRetryHelper;
import ad.appopen.RetryOrRewardTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import adapi.AdLoadError;
import adapi.AdResponseInfo;
import adapi.BaseAd;
import adapi.PreloadConfig;
import adapi.PreloadListener;

public abstract class AdPreloader<T extends BaseAd> {
    public final String adFormatName;
    public final String adTypeName;
    /**
     * Guarded by this object's monitor; entries leave only by expiry, takeAd or destroy, and each
     * of those paths destroys the ads it drops except takeAd, which hands its ad to the caller.
     */
    public final ArrayList<CachedAd<T>> cachedAds = new ArrayList<>();
    public final PreloadConfig config;
    public final String emptyMessage;
    public boolean destroyed;
    public final ThLogger logger;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Loads in flight. preloadIfNeeded starts a load only while this is zero or less, and every
     * decrement is clamped at zero, so a duplicate completion cannot push it negative.
     */
    public int loadingCount;
    public final PreloadListener listener;
    public final String logTag;
    public boolean paused;
    public final String preloadId;
    /**
     * Reset on pause, resume, destroy and each successful load, so the next failure backs off from
     * the first step again.
     */
    public final AdRetryHelper retryScheduler = new AdRetryHelper();

    public AdPreloader(String preloadId, PreloadConfig config, PreloadListener listener, ThLogger logger,
                       String adTypeName, String adFormatName, String emptyMessage, String logTag) {
        this.preloadId = preloadId;
        this.config = config;
        this.listener = listener;
        this.logger = logger;
        this.adTypeName = adTypeName;
        this.adFormatName = adFormatName;
        this.emptyMessage = emptyMessage;
        this.logTag = logTag;
    }

    /**
     * Sets the flag and empties the cache under the lock, then destroys the snapshot outside it; a
     * load still in flight later sees destroyed and destroys its own ad.
     */
    public final void destroy() {
        final ArrayList<CachedAd<T>> snapshot;
        synchronized (this) {
            this.destroyed = true;
            this.retryScheduler.reset();
            snapshot = new ArrayList<>(this.cachedAds);
            this.cachedAds.clear();
        }
        destroyAll(snapshot);
    }

    /**
     * Purges expired entries before counting. If any were dropped, a refill is requested, but the
     * returned count is taken before that refill begins.
     */
    public final int getAvailableAdCount() {
        final ArrayList<CachedAd<T>> removed;
        final int count;
        synchronized (this) {
            removed = this.removeExpiredAds();
            count = this.cachedAds.size();
        }
        destroyAll(removed);
        if (!removed.isEmpty()) this.preloadIfNeeded();
        return count;
    }

    /**
     * Returns true only when this call moved the preloader from running to paused, and false if it
     * was already paused or destroyed. A load already in flight is not cancelled and will still
     * cache its ad.
     */
    public final boolean pause() {
        final boolean wasPaused;
        synchronized (this) {
            if (this.destroyed) return false;
            wasPaused = this.paused;
            this.paused = true;
            this.retryScheduler.reset();
        }
        final int availableCount = this.getAvailableAdCount();
        final int loading;
        synchronized (this) {
            loading = this.loadingCount;
        }
        this.logger.debug("pause, preloadId: " + this.preloadId + ", numAdsAvailable: " + availableCount + ", loadingCount: " + loading);
        return !wasPaused;
    }

    /**
     * Returns null when nothing unexpired is cached. Otherwise it removes the best entry under the
     * lock and requests a refill, so the caller now owns the returned ad.
     */
    public final T takeAd() {
        final ArrayList<CachedAd<T>> removed;
        final CachedAd<T> cached;
        synchronized (this) {
            removed = this.removeExpiredAds();
            cached = this.cachedAds.isEmpty() ? null : this.pollBestAdEntry();
        }
        destroyAll(removed);
        if (!removed.isEmpty()) this.preloadIfNeeded();
        if (cached == null) return null;
        this.preloadIfNeeded();
        return cached.ad;
    }

    /**
     * Returns true if the preloader had been paused; unlike pause, it always asks for a refill
     * unless destroyed.
     */
    public final boolean resume() {
        final boolean wasPaused;
        synchronized (this) {
            if (this.destroyed) return false;
            wasPaused = this.paused;
            this.paused = false;
            SystemClock.elapsedRealtime();
            this.retryScheduler.reset();
        }
        final int availableCount = this.getAvailableAdCount();
        final int loading;
        synchronized (this) {
            loading = this.loadingCount;
        }
        this.logger.debug("resume, preloadId: " + this.preloadId + ", numAdsAvailable: " + availableCount + ", loadingCount: " + loading);
        this.preloadIfNeeded();
        return wasPaused;
    }

    /**
     * Ranking value for an ad; null counts as unknown and loses to any known value.
     */
    public abstract Double getAdValue(T ad);

    /**
     * Must report through the callback. A throw here is caught by startLoad and handled as a load
     * failure.
     */
    public abstract void loadAd(PreloadConfig config, PreloadCallback<T> callback);

    /**
     * Loads only when not destroyed, not paused, nothing is in flight and the cache is below
     * cacheSize, which is raised to at least 1. With cacheSize 0 or 1, one cached ad stops further
     * loads. The counter is bumped inside the lock so a second caller sees the slot taken.
     */
    public final void preloadIfNeeded() {
        final ArrayList<CachedAd<T>> removed;
        boolean shouldLoad = false;
        synchronized (this) {
            removed = this.removeExpiredAds();
            if (!this.destroyed && !this.paused && this.loadingCount <= 0
                    && this.cachedAds.size() < Math.max(1, this.config.cacheSize)) {
                this.loadingCount++;
                shouldLoad = true;
            }
        }
        destroyAll(removed);
        if (shouldLoad) {
            // startLoad must run on the main looper; callers on other threads hand it to the main
            // handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.startLoad();
            } else {
                this.mainHandler.post(new RecycleBinLoadTask(this, 1));
            }
        }
    }

    /**
     * Delay is retryInterval times 2 to the attempt number, capped at 30000 ms, plus 0 to 499 ms.
     * With a 1000 ms interval, attempts 0 to 4 wait 1000, 2000, 4000, 8000 and 16000 ms; attempt 5
     * would be 32000 and is capped at 30000.
     */
    public final void scheduleRetry() {
        synchronized (this) {
            if (this.destroyed || this.paused) return;
        }
        final AdRetryHelper retryHelper = this.retryScheduler;
        final DelegatingHandler retryAction = new DelegatingHandler(this);
        // After ten scheduled attempts nothing more is queued until a reset clears the counter.
        if (retryHelper.retryCount >= 10) {
            AdRetryHelper.LOG.debug("has retried max times, cancel retry, maxTimes: 10");
        } else {
            // Exponential backoff capped at 30 seconds, plus up to 500 ms of jitter.
            final long rawDelay = AdManager.getInstance().config.retryInterval * (long) Math.pow(2.0, retryHelper.retryCount);
            retryHelper.lastRetryTime = Math.min(rawDelay, 30000L) + new Random().nextInt(500);
            AdRetryHelper.LOG.debug("==> Delay " + retryHelper.lastRetryTime + " ms, raw: " + rawDelay + ", mLoadRetryTimes: " + retryHelper.retryCount);
            final int attempt = retryHelper.retryCount;
            SystemClock.elapsedRealtime();
            retryHelper.handler.postDelayed(new RetryOrRewardTask(retryHelper, attempt, retryAction), retryHelper.lastRetryTime);
            retryHelper.retryCount++;
        }
        // Logs the counter after it was incremented, so it shows how many retries have been
        // scheduled so far.
        this.logger.debug("Retry: " + (long) this.retryScheduler.retryCount + ", DelayTime: " + this.retryScheduler.lastRetryTime);
    }

    /**
     * Used when loadAd throws instead of calling back; it frees the reserved slot and retries
     * unless destroyed.
     */
    public final void onLoadFailed(Throwable error) {
        synchronized (this) {
            this.loadingCount = Math.max(0, this.loadingCount - 1);
            if (this.destroyed) return;
            logSafeMessage(error.getMessage());
            SystemClock.elapsedRealtime();
        }
        this.logger.error(this.logTag + ", preloadId: " + this.preloadId, error);
        this.scheduleRetry();
    }

    /**
     * Frees the in-flight slot, destroys the ad in both branches, and, unless destroyed, asks for
     * a fresh load.
     */
    public final void onUnexpectedAdLoaded(String adType, jm_2 ad) {
        synchronized (this) {
            this.loadingCount = Math.max(0, this.loadingCount - 1);
            if (this.destroyed) {
                ad.destroy();
                return;
            }
        }
        ad.destroy();
        this.logger.error("Unexpected " + adType + " loaded by " + this.adTypeName + " preloader, preloadId: " + this.preloadId, null);
        this.preloadIfNeeded();
    }

    /**
     * Caller must hold the lock. Expired entries are returned rather than destroyed so the caller
     * can destroy them after unlocking. For example, an entry stamped at 1000 ms is removed once
     * elapsedRealtime reaches 14401000.
     */
    public final ArrayList<CachedAd<T>> removeExpiredAds() {
        final long now = SystemClock.elapsedRealtime();
        final ArrayList<CachedAd<T>> expired = new ArrayList<>();
        final Iterator<CachedAd<T>> iterator = this.cachedAds.iterator();
        while (iterator.hasNext()) {
            final CachedAd<T> adEntry = iterator.next();
            // Cached ads expire after four hours.
            if (now - adEntry.timestamp >= 14400000L) {
                iterator.remove();
                expired.add(adEntry);
            }
        }
        if (!expired.isEmpty()) {
            this.logger.debug("Removed expired " + this.adFormatName + ", preloadId: " + this.preloadId + ", expiredCount: " + expired.size() + ", numAdsAvailable: " + this.cachedAds.size());
        }
        return expired;
    }

    /**
     * Caller must hold the lock and should check for emptiness first, as takeAd does; an empty
     * cache throws IllegalStateException with emptyMessage. Removal compares references, so only
     * the chosen entry leaves.
     */
    public final CachedAd<T> pollBestAdEntry() {
        final ArrayList<CachedAd<T>> entries = this.cachedAds;
        CachedAd<T> best = null;
        for (final CachedAd<T> current : entries) {
            if (best == null || this.isHigherPriority(current, best)) {
                best = current;
            }
        }
        if (best == null) throw new IllegalStateException(this.emptyMessage);
        final Iterator<CachedAd<T>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == best) {
                iterator.remove();
                break;
            }
        }
        return best;
    }

    // Higher value wins, a known value beats an unknown one; ties go to the older ad.
    private boolean isHigherPriority(CachedAd<T> candidate, CachedAd<T> current) {
        final Double candidateValue = candidate.value;
        final Double currentValue = current.value;
        // For example, candidate 0.8 against current 1.2 gives -1 and current stays; 0.8 against
        // null gives 1 and the candidate wins.
        final int cmp = (candidateValue != null && currentValue != null)
                ? Double.compare(candidateValue, currentValue)
                : (candidateValue != null ? 1 : (currentValue != null ? -1 : 0));
        if (cmp != 0) return cmp > 0;
        return candidate.timestamp < current.timestamp;
    }

    /**
     * Rechecks the flags because pause or destroy may have run after preloadIfNeeded reserved a
     * slot; in that case the slot is given back and no load starts.
     */
    public final void startLoad() {
        synchronized (this) {
            if (this.destroyed || this.paused) {
                this.loadingCount = Math.max(0, this.loadingCount - 1);
                return;
            }
        }
        try {
            this.loadAd(this.config, new PreloadCallback<T>() {
                @Override
                public final void onAdFailedToLoad(AdLoadError error) {
                    boolean notifyEmpty;
                    synchronized (AdPreloader.this) {
                        AdPreloader.this.loadingCount = Math.max(0, AdPreloader.this.loadingCount - 1);
                        if (AdPreloader.this.destroyed) return;
                        String.valueOf(error.getCode());
                        logSafeMessage(error.getMessage());
                        SystemClock.elapsedRealtime();
                        notifyEmpty = AdPreloader.this.cachedAds.isEmpty() && AdPreloader.this.loadingCount == 0;
                    }
                    if (AdPreloader.this.listener != null) {
                        AdPreloader.this.listener.onAdFailedToLoad(AdPreloader.this.preloadId, error);
                        if (notifyEmpty) AdPreloader.this.listener.onNoAdsAvailable(AdPreloader.this.preloadId);
                    }
                    AdPreloader.this.scheduleRetry();
                }

                @Override
                public final void onAdLoaded(T ad) {
                    final AdResponseInfo responseInfo = ad.getResponseInfo();
                    final Double adValue = AdPreloader.this.getAdValue(ad);
                    synchronized (AdPreloader.this) {
                        AdPreloader.this.loadingCount = Math.max(0, AdPreloader.this.loadingCount - 1);
                        if (AdPreloader.this.destroyed) {
                            ad.destroy();
                            return;
                        }
                        AdPreloader.this.retryScheduler.reset();
                        AdPreloader.this.cachedAds.add(new CachedAd<>(ad, adValue, SystemClock.elapsedRealtime()));
                    }
                    // getAvailableAdCount in this message may itself purge expired ads and request
                    // a reload.
                    AdPreloader.this.logger.debug("onAdLoaded, preloadId: " + AdPreloader.this.preloadId
                            + ", adSourceName: " + AdmobUtils.getSourceName((jh.c0_2) responseInfo)
                            + ", adValue: " + adValue
                            + ", responseId: " + responseInfo.getResponseId()
                            + ", network: " + AdNetworkUtils.getNetworkName(responseInfo)
                            + ", numAdsAvailable: " + AdPreloader.this.getAvailableAdCount());
                    if (AdPreloader.this.listener != null) {
                        AdPreloader.this.listener.onAdLoaded(AdPreloader.this.preloadId, responseInfo);
                    }
                    // Continues filling the cache one ad per load until cacheSize is reached.
                    AdPreloader.this.preloadIfNeeded();
                }
            });
        } catch (Throwable t) {
            // Catches synchronous failures of loadAd so the reserved slot is not leaked.
            this.onLoadFailed(t);
        }
    }

    public static void logSafeMessage(String message) {
        if (message == null || message.isEmpty()) return;
        String safe = message.replace('\n', ' ').replace('\r', ' ');
        if (safe.length() <= 100) {
            return;
        }
        // The truncated message is computed but not used.
        safe.substring(0, 100);
    }

    /**
     * Called outside the lock by every caller shown.
     */
    public static <T extends BaseAd> void destroyAll(ArrayList<CachedAd<T>> ads) {
        for (final CachedAd<T> ad : ads) {
            ad.ad.destroy();
        }
    }

    /**
     * Timestamp is elapsedRealtime when the ad was cached; value may be null.
     */
    public static final class CachedAd<T extends BaseAd> {
        public final T ad;
        public final Double value;
        public final long timestamp;

        public CachedAd(T ad, Double value, long timestamp) {
            this.ad = ad;
            this.value = value;
            this.timestamp = timestamp;
        }
    }
}
