/*
 * Loads a request by claiming a pre-reserved ad object from the adapter's shared AdCache, and only
 * an InterstitialAd is accepted. The holder is created first and kept for getHolder. destroy drops
 * the holder, releases the claimed object and forgets it, so a second destroy finds nothing to
 * release.
 */
package ad.waterfall;

import errors.LoadError;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.lang.ref.WeakReference;

import log.Logger;

import ads.mediation.AdCallback;
import ads.mediation.AdRequestParams;
import ads.mediation.FullScreenAdCallback;
import ads.mediation.FullScreenAdRequestParams;
import ads.mediation.StringAdListener;

import adlog.AdUnitMessage;

public final class FullscreenAdRequest extends AdRequest {

    public FullscreenAdHolder holder;

    public FullscreenAdRequest(GamDynamicAdapter adapter) {
        super(adapter);
    }

    @Override
    public final void load(ContextProvider contextProvider,
                           AdCallback adCallback,
                           AdRequestParams adRequestParams,
                           StringAdListener stringAdListener,
                           NetworkAdUnit networkAdUnit) throws Throwable {
        FullScreenAdCallback callback = (FullScreenAdCallback) adCallback;
        FullScreenAdRequestParams requestParams = (FullScreenAdRequestParams) adRequestParams;

        // The holder is stored before the lookup, so the caller can still reach it after any
        // failure below.
        FullscreenAdHolder adHolder = new FullscreenAdHolder(callback, this);
        this.holder = adHolder;

        GamDynamicAdapter usAdapter = (GamDynamicAdapter) network;
        AdUnitConfig unit = usAdapter.sharedState.findByUnit(networkAdUnit);

        // When no reserved object is found, the miss is logged and failLoad is given a null unit,
        // so only the callback is notified.
        if (unit == null) {
            Logger.debug(usAdapter.logger,
                    new AdUnitMessage(networkAdUnit, 2));
            GamDynamicAdapter.failLoad(adHolder, null, LoadError.withMessage("Can't find reserved InternalAd by NetworkAdUnit"));
            return;
        }

        // The matching object gets a weak link back to the holder and becomes this request's
        // internalAd; completion is signalled right away, because the object was loaded before
        // this request.
        if (unit instanceof InterstitialAd) {
            ((InterstitialAd) unit).listenerRef = new WeakReference<>(adHolder);
            internalAd = (InterstitialAd) unit;
            callback.onAdCompleted();
            return;
        }

        // different ad object type than requested ad format.
        GamDynamicAdapter.failLoad(adHolder, unit, LoadError.withMessage("InternalAd object has an incompatible ad type"));
    }

    @Override
    public final void destroy() {
        holder = null;
        AdUnitConfig unit = internalAd;
        if (unit == null) return;
        // The ordinal threshold of 4 decides the release flag; for example, ordinal 4 gives true
        // and ordinal 3 gives false.
        boolean keepPrefetch = unit.state.ordinal() >= 4;
        unit.release(keepPrefetch);
        internalAd = null;
    }

    @Override
    public final AdHolder getHolder() {
        return holder;
    }

    public static final class FullscreenAdHolder
            extends AdHolder<InterstitialAd> {

        public FullscreenAdHolder(FullScreenAdCallback callback, AdRequest request) {
            super(callback, request);
        }
    }
}
