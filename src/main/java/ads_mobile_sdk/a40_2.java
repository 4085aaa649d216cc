package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class a40_2 extends zs0 {
    private static final a40_2 DEFAULT = new a40_2();

    static {
        DEFAULT.freeze();
    }

    private a40_2() {
    }

    /** The frozen default instance that builders start from. */
    public static a40_2 O() {
        return DEFAULT;
    }
}
