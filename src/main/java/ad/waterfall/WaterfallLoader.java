package ad.waterfall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.Callback;

import errors.LoadError;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import mediation.AdHolder;

import sdk.Logger;

/**
 * Loads the ad units of one format's waterfall. After a failed round the next one starts after a
 * delay that grows with failedAttempts (up to maxRetryDegree doublings of retryBase seconds); the
 * log lines of a round name the loader by its format.
 *
 * A round goes through pendingUnits one at a time: loadNext hands the next unit to unitLoader (the
 * unit step that makes the unit's ad with adFactory and loads it), the LoadListener of that load
 * reports the unit's result and goes on, and finish() ends the round once the queue is empty or the
 * cache holds minCachedCount ads of the format.
 */
public class WaterfallLoader {
    public final AdsFormat adsFormat;
    /** Rounds that failed in a row; a successful round starts the count again. */
    public final AtomicInteger failedAttempts = new AtomicInteger();
    public final int maxRetryDegree;
    /** The first retry delay, in seconds. */
    public final long retryBase;

    /** Makes the network's ad for one unit; null when the network has none for it. */
    public interface AdFactory {
        AdHolder create(Object request, Object params, AdsFormat format, Waterfall.Configuration.AdUnit adUnit,
                        AdListener listener);
    }

    public String tag;
    public Context context;
    public AdCache adCache;
    public AdFactory adFactory;
    /** The mediation request and its parameters the ads are made for (handed to adFactory as is). */
    public Object request;
    public Object params;
    /** The GAM waterfall id that loaded ads carry in their extras; empty when none. */
    public String gamWaterfallId;
    /** How many ads of the format the cache should hold before a round stops early. */
    public int minCachedCount = 1;
    /** The units of the running round that were not tried yet, in waterfall order. */
    public final ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit> pendingUnits = new ConcurrentLinkedQueue<>();
    /** The result of each unit of the running round. */
    public final Map<Waterfall.Configuration.AdUnit, Waterfall.Result.AdUnit.Status> unitResults =
            new ConcurrentHashMap<>();
    /** Starts the load of one unit; set by whoever runs the waterfall. */
    public volatile Consumer<Waterfall.Configuration.AdUnit> unitLoader;
    /** True while a round runs. */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WaterfallLoader(AdsFormat adsFormat, int maxRetryDegree, long retryBase) {
        this.adsFormat = adsFormat;
        this.maxRetryDegree = maxRetryDegree;
        this.retryBase = retryBase;
        this.tag = "WaterfallLoader(" + adsFormat + ")";
    }

    public WaterfallLoader(Context context, AdsFormat adsFormat, AdCache adCache, AdFactory adFactory,
                           Object request, Object params, String gamWaterfallId, int minCachedCount,
                           int maxRetryDegree, long retryBase) {
        this(adsFormat, maxRetryDegree, retryBase);
        this.context = context;
        this.adCache = adCache;
        this.adFactory = adFactory;
        this.request = request;
        this.params = params;
        this.gamWaterfallId = gamWaterfallId;
        this.minCachedCount = minCachedCount;
    }

    /** Starts a round over the units (already in waterfall order); ignored while a round runs. */
    public void start(List<Waterfall.Configuration.AdUnit> units) {
        if (!running.compareAndSet(false, true)) {
            return;
        }
        unitResults.clear();
        pendingUnits.clear();
        pendingUnits.addAll(units);
        Logger.log(tag, new WaterfallStartMessage(this, 0L));
        loadNext(null);
    }

    /** Tries the next pending unit, or ends the round when none is left. */
    public void loadNext(Object ignored) {
        if (!running.get()) {
            return;
        }
        Waterfall.Configuration.AdUnit next = pendingUnits.poll();
        if (next == null) {
            finish();
            return;
        }
        Consumer<Waterfall.Configuration.AdUnit> loader = unitLoader;
        if (loader == null) {
            reportResult(next, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, LoadError.create("No unit loader"));
            loadNext(null);
            return;
        }
        loader.accept(next);
    }

    /** Tries the next pending unit after the delay (a unit's sleep time after a failure). */
    public void scheduleNext(long delayMs) {
        handler.postDelayed(() -> loadNext(null), Math.max(0L, delayMs));
    }

    /** Records the unit's result in the running round. */
    public void reportResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, LoadError error) {
        if (adUnit == null) {
            return;
        }
        unitResults.put(adUnit, status);
        Logger.log(tag, (Callback) () -> "(" + adsFormat + ") " + AdUnitFormatter.describeAdUnit(adUnit) + " - " + status
                + (error != null ? " (" + error + ")" : ""));
    }

    /** Same as reportResult. */
    public void setUnitResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, LoadError error) {
        reportResult(adUnit, status, error);
    }

    /** Ends the round: a round with a loaded ad resets failedAttempts, any other counts as failed. */
    public void finish() {
        if (!running.compareAndSet(true, false)) {
            return;
        }
        pendingUnits.clear();
        if (unitResults.containsValue(Waterfall.Result.AdUnit.Status.STATUS_SUCCESS)) {
            failedAttempts.set(0);
            Logger.log(tag, (Callback) () -> "(" + adsFormat + ") onWaterfallRequestSuccess");
        } else {
            failedAttempts.incrementAndGet();
            Logger.log(tag, new WaterfallFailMessage(this, "no ad unit loaded"));
        }
    }

    /** Logs a tracking event of a unit (the ad and the error may be null). */
    public void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, AdUnitConfig ad, LoadError error) {
        Logger.log(tag, (Callback) () -> "(" + adsFormat + ") track " + type + " - "
                + (adUnit != null ? AdUnitFormatter.describeAdUnit(adUnit) : "no ad unit")
                + (error != null ? " (" + error + ")" : ""));
    }

    /** Whether the cache holds enough ads of the format to stop the round. */
    boolean isCacheFilled() {
        return adCache != null && adCache.countInList(adsFormat) >= minCachedCount;
    }

    /** Hears the events of an ad made by adFactory. */
    public class AdListener implements AdStateListener {
        @Override
        public void onLoaded() {
            Logger.log(tag, (Callback) () -> "(" + adsFormat + ") ad loaded");
        }
    }

    /**
     * Hears how the load of one unit's ad ends: a loaded ad goes into the cache and the round goes
     * on (or ends once the cache is filled); a failed one is freed and the next unit is tried after
     * the unit's sleep time.
     */
    public class LoadListener {
        public final WaterfallLoader owner = WaterfallLoader.this;

        public void onAdLoaded(AdUnitConfig ad) {
            WaterfallLoader loader = owner;
            ad.state = AdUnitConfig.State.Loaded;
            loader.trackEvent(TrackEventType.AdUnitLoadFinish, ad.adUnit, ad, null);
            loader.reportResult(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, null);
            if (loader.adCache != null) {
                synchronized (loader.adCache.listLock) {
                    loader.adCache.internalAds.add(ad);
                }
            }
            AdStateListener listener = ad.getListener();
            if (listener != null) {
                listener.onLoaded();
            }
            if (loader.isCacheFilled()) {
                for (Waterfall.Configuration.AdUnit skipped : loader.pendingUnits) {
                    loader.reportResult(skipped, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null);
                }
                loader.finish();
            } else {
                loader.loadNext(null);
            }
        }

        public void onAdLoadFailed(AdUnitConfig ad, LoadError error) {
            WaterfallLoader loader = owner;
            ad.state = AdUnitConfig.State.LoadFailed;
            loader.trackEvent(TrackEventType.AdUnitLoadFinish, ad.adUnit, ad, error);
            loader.trackEvent(TrackEventType.AdUnitLoss, ad.adUnit, ad, null);
            loader.setUnitResult(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, error);
            ad.finish(false);
            loader.scheduleNext(0L);
        }
    }

}
