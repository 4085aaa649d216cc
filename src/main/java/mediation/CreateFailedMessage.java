package mediation;

import ad.waterfall.WaterfallLoader;

import callback.Callback;

/** Log line of a waterfall unit for which no network ad could be made. */
public final class CreateFailedMessage implements Callback {
    public final WaterfallLoader waterfall;

    public CreateFailedMessage(WaterfallLoader waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public Object get() {
        return "(" + waterfall.adsFormat + ") Can't create InternalAd";
    }
}
