package ad.waterfall;

/**
 * Settings of one reserved ad unit: whether the unit overrides the mediation callbacks (then
 * visibility is reported by BidMachine, not by the ad's view).
 */
public final class FrcManager {
    private final boolean overrideCallbacks;

    public FrcManager(boolean overrideCallbacks) {
        this.overrideCallbacks = overrideCallbacks;
    }

    public boolean getOverrideCallbacks() {
        return overrideCallbacks;
    }
}
