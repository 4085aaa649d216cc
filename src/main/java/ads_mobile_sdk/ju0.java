package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class ju0 extends zs0 {
    private static final ju0 DEFAULT = new ju0();

    static {
        DEFAULT.freeze();
    }

    private ju0() {
    }

    /** The frozen default instance that builders start from. */
    public static ju0 O() {
        return DEFAULT;
    }
}
