package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class zk1 extends zs0 {
    private static final zk1 DEFAULT = new zk1();

    static {
        DEFAULT.freeze();
    }

    private zk1() {
    }

    /** The frozen default instance that builders start from. */
    public static zk1 O() {
        return DEFAULT;
    }
}
