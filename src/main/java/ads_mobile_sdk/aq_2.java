package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class aq_2 extends zs0 {
    private static final aq_2 DEFAULT = new aq_2();

    static {
        DEFAULT.freeze();
    }

    private aq_2() {
    }

    /** The frozen default instance that builders start from. */
    public static aq_2 O() {
        return DEFAULT;
    }
}
