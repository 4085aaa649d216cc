package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class es1 extends zs0 {
    private static final es1 DEFAULT = new es1();

    static {
        DEFAULT.freeze();
    }

    private es1() {
    }

    /** The frozen default instance that builders start from. */
    public static es1 O() {
        return DEFAULT;
    }
}
