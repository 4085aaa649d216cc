/*
 * Builds a waterfall-failure log line that prefixes the given reason with the loader's format.
 */
package ad.waterfall;

import callback.Callback;

public final class WaterfallFailMessage implements Callback {
    public final WaterfallLoader waterfall;
    public final String reason;

    public WaterfallFailMessage(WaterfallLoader waterfall, String reason) {
        this.waterfall = waterfall;
        this.reason = reason;
    }

    @Override
    public final Object get() {
        return "(" + waterfall.adsFormat + ") onWaterfallRequestFail - " + reason;
    }
}
