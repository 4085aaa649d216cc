package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class cv0 extends zs0 {
    private static final cv0 DEFAULT = new cv0();

    static {
        DEFAULT.freeze();
    }

    private cv0() {
    }

    /** The frozen default instance that builders start from. */
    public static cv0 O() {
        return DEFAULT;
    }
}
