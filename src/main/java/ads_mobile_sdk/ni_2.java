package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class ni_2 extends zs0 {
    private static final ni_2 DEFAULT = new ni_2();

    static {
        DEFAULT.freeze();
    }

    private ni_2() {
    }

    /** The frozen default instance that builders start from. */
    public static ni_2 O() {
        return DEFAULT;
    }
}
