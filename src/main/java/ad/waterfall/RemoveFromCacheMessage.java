/*
 * Builds a log line naming the removed ad and the cache's list count for that ad's format. The
 * count is read each time get runs.
 */
package ad.waterfall;

import callback.Callback;

public final class RemoveFromCacheMessage implements Callback {
    public final AdCache cache;
    public final AdUnitConfig internalAd;

    public RemoveFromCacheMessage(AdCache cache, AdUnitConfig internalAd) {
        this.cache = cache;
        this.internalAd = internalAd;
    }

    @Override
    public final Object get() {
        return String.format("Remove ad from caches (%s, size - %s)",
                internalAd, cache.countInList(this.internalAd.adsFormat));
    }
}
