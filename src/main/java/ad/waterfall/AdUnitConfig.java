package ad.waterfall;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * One ad of one waterfall unit, loaded ahead and kept in the AdCache until a mediation request
 * reserves it. The state only moves forward; from Showing on (ordinal 4 and above) the ad counts as
 * used when it is released.
 */
public abstract class AdUnitConfig {
    public final AdProvider networkImpl;
    public final AdsFormat adsFormat;
    public final Waterfall.Configuration.AdUnit adUnit;
    public final FrcManager config;
    /** Extra values that go with the ad to the mediation callback (e.g. the GAM ids). */
    public final Map<String, Object> extras = new HashMap<>();
    /** The listener that hears this ad's events, held weakly so a dropped request is freed. */
    public WeakReference<AdStateListener> listenerRef;
    public volatile State state = State.Idle;

    public AdUnitConfig(AdProvider networkImpl, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                        FrcManager config) {
        this.networkImpl = networkImpl;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.config = config;
    }

    /** The listener, or null when none is set or it was collected. */
    public final AdStateListener getListener() {
        WeakReference<AdStateListener> ref = listenerRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * Loads the ad for a waterfall round and tells the callback how it ended. A network's ad that
     * needs no request of its own is ready as soon as it is made, so by default it counts as loaded.
     */
    public void load(android.content.Context context, WaterfallLoader.LoadListener callback) {
        callback.onAdLoaded(this);
    }

    /** Called when the ad's view or screen goes to the background; nothing to do by default. */
    public void stop() {
    }

    /**
     * Frees the ad: it leaves every state for Destroyed and drops its listener. wasShown tells
     * whether it got as far as showing.
     */
    public final void release(boolean wasShown) {
        if (state == State.Destroyed) {
            return;
        }
        state = State.Destroyed;
        listenerRef = null;
        onReleased(wasShown);
    }

    /** Same as release. */
    public final void destroy(boolean wasShown) {
        release(wasShown);
    }

    /** Same as release. */
    public final void finish(boolean wasShown) {
        release(wasShown);
    }

    /** Lets a network's ad free its own objects; nothing by default. */
    protected void onReleased(boolean wasShown) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + adsFormat + ", "
                + (adUnit != null ? AdUnitFormatter.describeAdUnit(adUnit) : "no ad unit") + ", " + state + ")";
    }

    public enum State {
        Idle,
        Loading,
        Loaded,
        LoadFailed,
        Showing,
        Shown,
        Expired,
        Destroyed
    }
}
