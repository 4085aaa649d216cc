package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class hd_2 extends zs0 {
    private static final hd_2 DEFAULT = new hd_2();

    static {
        DEFAULT.freeze();
    }

    private hd_2() {
    }

    /** The frozen default instance that builders start from. */
    public static hd_2 O() {
        return DEFAULT;
    }
}
