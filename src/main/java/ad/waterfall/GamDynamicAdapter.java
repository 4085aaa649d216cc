/*
 * Sets up waterfall polling per ad format for one network. Each instance creates a WaterfallPoller
 * for every configuration whose format name is recognised. All of these pollers share one executor
 * pool and one event config. They also share an AdCache looked up by network id in a static map,
 * so adapters with the same id share cached ad objects. startLoad starts each format's poller at
 * most once, and failLoad is the common failure exit used by the request classes.
 */
package ad.waterfall;

import android.content.Context;

import bidding.PricedSource;

import errors.LoadError;
import app.core.ThLogger;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GamDynamicAdapter implements AdNetworkAdapter {

    public final ThLogger logger;

    public final AtomicBoolean initialized;

    public final AdCache sharedState;

    public final EnumMap<AdsFormat, WaterfallPoller> handlers;

    public static final HashMap<String, AdCache> adapterCache = new HashMap<>();

    public static final Object cacheLock = new Object();

    public final PricedSource reporter;

    /**
     * Releases the unit, if one is given, with the flag true when its state ordinal is 4 or above,
     * then reports the error to the holder's callback; with a null unit only the callback fires.
     */
    public static void failLoad(AdCallbackAdapter adHolder, AdUnitConfig unit, LoadError error) {
        if (unit != null) {
            boolean keepPrefetch = unit.state.ordinal() >= 4;
            unit.release(keepPrefetch);
        }
        adHolder.callback.onAdLoadFailed(error);
    }

    public GamDynamicAdapter(Context context,
                             GAMAdapter.a_2 config,
                             Waterfall.Context waterfallContext,
                             PricedSource reporter) {

        AdCache adCache;
        String networkId = config.a;
        // Double-checked lookup: the map is read first under cacheLock, then checked again under
        // cacheLock before creating an AdCache for the network id.
        synchronized (cacheLock) {
            adCache = adapterCache.get(networkId);
        }

        if (adCache == null) {
            synchronized (cacheLock) {
                adCache = adapterCache.get(networkId);
                if (adCache == null) {
                    adCache = new AdCache(networkId);
                    adapterCache.put(networkId, adCache);
                }
            }
        }

        logger = new ThLogger("GAMDynamicNetwork");
        initialized = new AtomicBoolean(false);
        this.reporter = reporter;
        sharedState = adCache;
        handlers = new EnumMap<>(AdsFormat.class);

        EventConfigurationAdapter eventCfg =
                new EventConfigurationAdapter(waterfallContext.getEventConfig());

        AdExecutorPool executorPool = new AdExecutorPool();

        // Initialize state holder for each format
        for (Waterfall.Configuration imp : waterfallContext.getConfigurationsList()) {
            AdsFormat format = AdsFormat.byRemoteName(imp.getFormat());
            // Configurations with an unrecognised format name are skipped, and when two share a
            // format, the later one replaces the earlier poller.
            if (format == null) continue;

            handlers.put(format, new WaterfallPoller(context, config, format, imp, reporter, this, sharedState, eventCfg, executorPool));
        }
    }

    public final boolean startLoad(AdsFormat format, boolean forceFill) {
        WaterfallPoller state = handlers.get(format);
        if (state == null) return false;

        AtomicBoolean hasFiredInitial = state.active;
        // Only the first call per format wins the compareAndSet. Later calls return true, and when
        // forceFill is set while active is false, they only flag a reload for the running poller.
        if (!state.started.compareAndSet(false, true)) {
            if (forceFill && !hasFiredInitial.get()) {
                state.reloadRequested.set(true);
            }
            return true;
        }

        hasFiredInitial.set(true);
        // The attempt counter is reset to 0 before polling begins, so the first attempt counts
        // from zero.
        state.attempt.set(0);
        state.startPolling();
        return true;
    }
}
