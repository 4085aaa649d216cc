package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class ht_2 extends zs0 {
    private static final ht_2 DEFAULT = new ht_2();

    static {
        DEFAULT.freeze();
    }

    private ht_2() {
    }

    /** The frozen default instance that builders start from. */
    public static ht_2 O() {
        return DEFAULT;
    }
}
