/*
 * Loads a view ad for a NetworkAdUnit by looking up the config already reserved for it in the
 * owner's shared AdCache. A reserved BannerAd becomes currentAd, its listener is set to a
 * LoadCallback, and its view is attached to the mediation callback. A missing or non-banner config
 * fails the load through GamDynamicAdapter.failLoad instead. onStart destroys and clears
 * currentAd.
 */
package ad.waterfall;

import ads.mediation.AdRequestParams;
import ads.mediation.StringAdListener;
import ads.mediation.ViewAdAdapter;
import ads.mediation.ViewAdCallback;
import ads.mediation.ViewAdRequestParams;

import errors.LoadError;
import adlog.AdUnitMessage;
import adutil.Logger;
import visibility.VisibilitySource;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdLoaderImpl extends ViewAdAdapter {
    /**
     * Set only when load finds a BannerAd; getExtras returns null while this is null.
     */
    public BannerAd currentAd;
    public final DynamicAdapter owner;
    /**
     * Keeps the LoadCallback strongly reachable, because the config refers to it only through a
     * weak reference.
     */
    private LoadCallback loadCallback;

    public AdLoaderImpl(GamDynamicAdapter owner) {

        this.owner = owner;
    }

    @Override
    public final Map<String, Object> getExtras() {
        AdUnitConfig ad = this.currentAd;
        return ad != null ? ad.extras : null;
    }

    @Override
    public final void load(ContextProvider contextProvider, ViewAdCallback callback, ViewAdRequestParams adRequestParams, StringAdListener adListener, NetworkAdUnit adUnit) throws Throwable {
        LoadCallback adCallback = new LoadCallback(callback);
        // The constructor only accepts a GamDynamicAdapter, so this cast holds.
        GamDynamicAdapter dynamicAdapter = (GamDynamicAdapter) owner;
        AdUnitConfig adUnitConfig = dynamicAdapter.sharedState.findByUnit(adUnit);

        // Null when no reserveAd was made for this unit, or when it was removed or its key was
        // collected.
        if (adUnitConfig == null) {
            Logger.log(dynamicAdapter.logger, new AdUnitMessage(adUnit, 1));
            GamDynamicAdapter.failLoad(adCallback, null, LoadError.fromMessage("Can't find reserved InternalAd by NetworkAdUnit"));
        } else if (adUnitConfig instanceof BannerAd) {
            this.loadCallback = adCallback;
            adUnitConfig.listenerRef = new WeakReference((AdStateListener) adCallback);
            this.currentAd = (BannerAd) adUnitConfig;
            if (this.currentAd.config.getOverrideCallbacks()) {
                callback.setVisibilitySource(VisibilitySource.BidMachine);
            }

            callback.attachView(((BannerAd) adUnitConfig).createView());
        } else {
            GamDynamicAdapter.failLoad(adCallback, adUnitConfig, LoadError.fromMessage("InternalAd object has an incompatible ad type"));
        }

    }


    @Override
    public final void onStart() {
        AdUnitConfig ad = this.currentAd;
        if (ad != null) {
            // Clearing currentAd afterwards makes a second onStart a no-op.
            ad.destroy(ad.state.ordinal() >= 4);
            this.currentAd = null;
        }

    }

    @Override
    public final void onStop() {
        AdUnitConfig ad = this.currentAd;
        if (ad != null) {
            // Unlike onStart, this keeps currentAd, so getExtras still returns its extras.
            ad.stop();
        }

    }

    public static final class LoadCallback extends AdCallbackAdapter<BannerAd, ViewAdCallback> {
        public LoadCallback(ViewAdCallback callback) {
            super(callback);
        }
    }
}
