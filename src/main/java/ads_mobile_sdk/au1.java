package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class au1 extends zs0 {
    private static final au1 DEFAULT = new au1();

    static {
        DEFAULT.freeze();
    }

    private au1() {
    }

    /** The frozen default instance that builders start from. */
    public static au1 O() {
        return DEFAULT;
    }
}
