package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class iz_2 extends zs0 {
    private static final iz_2 DEFAULT = new iz_2();

    static {
        DEFAULT.freeze();
    }

    private iz_2() {
    }

    /** The frozen default instance that builders start from. */
    public static iz_2 O() {
        return DEFAULT;
    }
}
