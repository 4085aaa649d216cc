package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class ni2 extends zs0 {
    private static final ni2 DEFAULT = new ni2();

    static {
        DEFAULT.freeze();
    }

    private ni2() {
    }

    /** The frozen default instance that builders start from. */
    public static ni2 O() {
        return DEFAULT;
    }
}
