/*
 * Builds a reservation log line with the unit id, the ad, and the reserved count over the listed
 * count for the ad's format, for example "2 / 5". Both counts are read when get runs, each under
 * its own lock.
 */
package ad.waterfall;

import io.bidmachine.NetworkAdUnit;

import callback.Callback;

public final class ReserveAdMessage implements Callback {
    public final AdCache manager;
    public final NetworkAdUnit adUnit;
    public final AdUnitConfig internalAd;

    public ReserveAdMessage(AdCache manager, NetworkAdUnit adUnit, AdUnitConfig internalAd) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.internalAd = internalAd;
    }

    @Override
    public final Object get() {
       return String.format("Reserve ad (networkAdUnitId - %s, %s, %s / %s)",
               adUnit.getId(), internalAd, manager.countInMap(this.internalAd.adsFormat), manager.countInList(this.internalAd.adsFormat));
    }
}
