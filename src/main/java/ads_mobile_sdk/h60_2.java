package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class h60_2 extends zs0 {
    private static final h60_2 DEFAULT = new h60_2();

    static {
        DEFAULT.freeze();
    }

    private h60_2() {
    }

    /** The frozen default instance that builders start from. */
    public static h60_2 O() {
        return DEFAULT;
    }
}
