package adlog;

import callback.Callback;

import io.bidmachine.NetworkAdUnit;

/**
 * Log line of a mediation request that found no ad reserved for its network ad unit. kind tells
 * which request logs it: 1 a banner (view) request, 2 a fullscreen request.
 */
public final class AdUnitMessage implements Callback {
    public final NetworkAdUnit adUnit;
    public final int kind;

    public AdUnitMessage(NetworkAdUnit adUnit, int kind) {
        this.adUnit = adUnit;
        this.kind = kind;
    }

    @Override
    public Object get() {
        String id = adUnit != null ? adUnit.getId() : null;
        String request = kind == 1 ? "banner" : "fullscreen";
        return String.format("Can't find reserved InternalAd for %s request (networkAdUnitId - %s)", request, id);
    }
}
