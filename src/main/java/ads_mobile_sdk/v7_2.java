package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class v7_2 extends zs0 {
    private static final v7_2 DEFAULT = new v7_2();

    static {
        DEFAULT.freeze();
    }

    private v7_2() {
    }

    /** The frozen default instance that builders start from. */
    public static v7_2 O() {
        return DEFAULT;
    }
}
