package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class tv2 extends zs0 {
    private static final tv2 DEFAULT = new tv2();

    static {
        DEFAULT.freeze();
    }

    private tv2() {
    }

    /** The frozen default instance that builders start from. */
    public static tv2 O() {
        return DEFAULT;
    }
}
