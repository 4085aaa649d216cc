// Stand-in for a Facebook SDK analytics feature: it is switched on when its feature check succeeds, and does nothing.
package features;

public final class FeatureController {
    public static final FeatureController instance = new FeatureController();
    public static boolean enabled;

    private FeatureController() {
    }

    /** Starts the feature; the stand-in has nothing to start. */
    public void initialize() {
    }
}
