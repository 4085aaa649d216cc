package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class g03 extends zs0 {
    private static final g03 DEFAULT = new g03();

    static {
        DEFAULT.freeze();
    }

    private g03() {
    }

    /** The frozen default instance that builders start from. */
    public static g03 O() {
        return DEFAULT;
    }
}
