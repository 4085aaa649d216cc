package adlog;

import callback.Callback;

import mediation.AdHolder;

/** Log line of a waterfall ad whose load starts. */
public final class LoadStartMessage implements Callback {
    public final AdHolder ad;

    public LoadStartMessage(AdHolder ad) {
        this.ad = ad;
    }

    @Override
    public Object get() {
        return "Load started - " + ad;
    }
}
