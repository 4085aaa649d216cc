/*
 * Loads a request by claiming a pre-reserved ad object from the adapter's shared AdCache and
 * binding a holder to it, and destroy releases that object. getHolder returns null until load has
 * run, and again after destroy, which clears both the holder and the claimed object.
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

public final class BannerAdRequest extends AdRequest {

    public BannerAdHolder holder;

    public BannerAdRequest(GamDynamicAdapter adapter) {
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

        // The holder is stored before the lookup, so getHolder returns it even when loading fails
        // below.
        BannerAdHolder adHolder = new BannerAdHolder(callback, this);
        this.holder = adHolder;

        GamDynamicAdapter usAdapter = (GamDynamicAdapter) network;
        AdUnitConfig unit = usAdapter.sharedState.findByUnit(networkAdUnit);

        // No reserved object matches this network ad unit, so the miss is logged and the load
        // fails without releasing anything.
        if (unit == null) {
            Logger.debug(usAdapter.logger,
                    new AdUnitMessage(networkAdUnit, 2));
            GamDynamicAdapter.failLoad(adHolder, null, LoadError.withMessage("Can't find reserved InternalAd by NetworkAdUnit"));
            return;
        }

        // Only a RewardedAd is accepted. The ad keeps the holder through a WeakReference, so it
        // does not keep this request's holder reachable on its own. Success is reported at once
        // through onAdCompleted.
        if (unit instanceof RewardedAd) {
            ((RewardedAd) unit).listenerRef = new WeakReference<>(adHolder);
            internalAd = (RewardedAd) unit;
            callback.onAdCompleted();
            return;
        }

        // Different internalAd object type than requested ad format.
        GamDynamicAdapter.failLoad(adHolder, unit, LoadError.withMessage("InternalAd object has an incompatible ad type"));
    }

    @Override
    public final void destroy() {
        holder = null;
        AdUnitConfig unit = internalAd;
        if (unit == null) return;
        // release gets true when the state ordinal is 4 or above; for example, ordinal 5 gives
        // true and ordinal 2 gives false.
        boolean keepPrefetch = unit.state.ordinal() >= 4;
        unit.release(keepPrefetch);
        internalAd = null;
    }

    @Override
    public final AdHolder getHolder() {
        return holder;
    }

    public static final class BannerAdHolder
            extends AdHolder<RewardedAd> {

        public BannerAdHolder(FullScreenAdCallback callback, AdRequest request) {
            super(callback, request);
        }
    }
}
