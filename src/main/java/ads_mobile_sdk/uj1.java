package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class uj1 extends zs0 {
    private static final uj1 DEFAULT = new uj1();

    static {
        DEFAULT.freeze();
    }

    private uj1() {
    }

    /** The frozen default instance that builders start from. */
    public static uj1 O() {
        return DEFAULT;
    }
}
