package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class t8_2 extends zs0 {
    private static final t8_2 DEFAULT = new t8_2();

    static {
        DEFAULT.freeze();
    }

    private t8_2() {
    }

    /** The frozen default instance that builders start from. */
    public static t8_2 O() {
        return DEFAULT;
    }
}
