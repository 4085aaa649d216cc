package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class bv0 extends zs0 {
    private static final bv0 DEFAULT = new bv0();

    static {
        DEFAULT.freeze();
    }

    private bv0() {
    }

    /** The frozen default instance that builders start from. */
    public static bv0 O() {
        return DEFAULT;
    }
}
