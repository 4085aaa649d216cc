package mediation;

import ad.waterfall.WaterfallLoader;

import callback.Callback;

/** Log line of a waterfall round that stops because the cache already holds enough ads. */
public final class CachedAdSkipMessage implements Callback {
    public final WaterfallLoader waterfall;

    public CachedAdSkipMessage(WaterfallLoader waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public Object get() {
        return "(" + waterfall.adsFormat + ") Cache already has an ad at this price or higher (minCachedCount - "
                + waterfall.minCachedCount + "), skip the rest of the waterfall";
    }
}
