package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class wr_2 extends zs0 {
    private static final wr_2 DEFAULT = new wr_2();

    static {
        DEFAULT.freeze();
    }

    private wr_2() {
    }

    /** The frozen default instance that builders start from. */
    public static wr_2 O() {
        return DEFAULT;
    }
}
