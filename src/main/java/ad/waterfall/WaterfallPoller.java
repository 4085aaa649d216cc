package ad.waterfall;

import android.content.Context;

import bidding.PricedSource;

import callback.Callback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import log.Logger;

/**
 * Keeps the shared AdCache of one ad format filled from the waterfall's ad units, dearest first.
 * A round goes through the units in price order and asks adFactory for an ad of each unit, loading
 * it into the cache; a round that leaves the cache short is repeated after a back-off of 2^attempt
 * seconds (capped at 2^MAX_RETRY_DEGREE). Once the cache holds an ad for every unit, polling stops
 * until a reload is requested.
 */
public final class WaterfallPoller {
    public static final int MAX_RETRY_DEGREE = 6;
    public static final long RETRY_BASE_MS = 1000L;

    /** Makes the network's ad for one unit; null when the network has none for it. */
    public interface AdFactory {
        AdUnitConfig create(Context context, AdsFormat format, Waterfall.Configuration.AdUnit adUnit);
    }

    public final Context context;
    public final GAMAdapter.a_2 networkConfig;
    public final AdsFormat format;
    public final String waterfallId;
    public final List<Waterfall.Configuration.AdUnit> adUnits;
    public final PricedSource reporter;
    public final GamDynamicAdapter adapter;
    public final AdCache cache;
    public final EventConfigurationAdapter eventConfig;
    public final AdExecutorPool executorPool;
    /** True once startLoad has started polling; it is never reset. */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /** True while polling runs; false once the cache was filled and polling stopped. */
    public final AtomicBoolean active = new AtomicBoolean(false);
    /** Set by a forced fill while polling is stopped: the next check starts a new round. */
    public final AtomicBoolean reloadRequested = new AtomicBoolean(false);
    /** Rounds in a row that left the cache short; the back-off grows with it. */
    public final AtomicInteger attempt = new AtomicInteger(0);
    public volatile AdFactory adFactory;

    public WaterfallPoller(Context context, GAMAdapter.a_2 networkConfig, AdsFormat format,
                           Waterfall.Configuration configuration, PricedSource reporter,
                           GamDynamicAdapter adapter, AdCache cache, EventConfigurationAdapter eventConfig,
                           AdExecutorPool executorPool) {
        this.context = context;
        this.networkConfig = networkConfig;
        this.format = format;
        this.waterfallId = configuration.getId();
        ArrayList<Waterfall.Configuration.AdUnit> units = new ArrayList<>(configuration.getAdUnitsList());
        Collections.sort(units, new PriceDescendingComparator());
        this.adUnits = units;
        this.reporter = reporter;
        this.adapter = adapter;
        this.cache = cache;
        this.eventConfig = eventConfig;
        this.executorPool = executorPool;
    }

    public void startPolling() {
        Logger.debug(adapter.logger, (Callback) () -> "(" + format + ") Polling started (waterfallId - "
                + waterfallId + ", ad unit count - " + adUnits.size() + ")");
        schedule(0L);
    }

    private void schedule(long delayMs) {
        executorPool.executor.schedule(this::poll, delayMs, TimeUnit.MILLISECONDS);
    }

    private boolean isFilled() {
        return cache.countInList(format) >= adUnits.size();
    }

    private void poll() {
        if (!active.get()) {
            // Stopped: only a requested reload, or ads taken out of the cache, start a new round.
            if (!reloadRequested.getAndSet(false) && isFilled()) {
                schedule(RETRY_BASE_MS << MAX_RETRY_DEGREE);
                return;
            }
            active.set(true);
            attempt.set(0);
        }
        if (isFilled()) {
            Logger.debug(adapter.logger, new StopPollingLogMessage(this));
            active.set(false);
            schedule(RETRY_BASE_MS << MAX_RETRY_DEGREE);
            return;
        }
        for (Waterfall.Configuration.AdUnit unit : adUnits) {
            if (isFilled()) {
                break;
            }
            loadUnit(unit);
        }
        if (isFilled()) {
            attempt.set(0);
            schedule(0L);
            return;
        }
        int degree = Math.min(attempt.getAndIncrement(), MAX_RETRY_DEGREE);
        long delay = RETRY_BASE_MS << degree;
        Logger.debug(adapter.logger, new LoadStartedLogMessage(this, delay));
        schedule(delay);
    }

    private void loadUnit(Waterfall.Configuration.AdUnit unit) {
        AdFactory factory = adFactory;
        AdUnitConfig ad = factory != null ? factory.create(context, format, unit) : null;
        if (ad == null) {
            Logger.debug(adapter.logger, (Callback) () -> "(" + format + ") Can't create InternalAd ("
                    + AdUnitFormatter.describeAdUnit(unit) + ")");
            return;
        }
        ad.state = AdUnitConfig.State.Loaded;
        synchronized (cache.listLock) {
            cache.internalAds.add(ad);
        }
    }
}
