package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class vi3 extends zs0 {
    private static final vi3 DEFAULT = new vi3();

    static {
        DEFAULT.freeze();
    }

    private vi3() {
    }

    /** The frozen default instance that builders start from. */
    public static vi3 O() {
        return DEFAULT;
    }
}
