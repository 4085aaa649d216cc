package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class fd_2 extends zs0 {
    private static final fd_2 DEFAULT = new fd_2();

    static {
        DEFAULT.freeze();
    }

    private fd_2() {
    }

    /** The frozen default instance that builders start from. */
    public static fd_2 O() {
        return DEFAULT;
    }
}
