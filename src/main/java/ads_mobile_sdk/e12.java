package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class e12 extends zs0 {
    private static final e12 DEFAULT = new e12();

    static {
        DEFAULT.freeze();
    }

    private e12() {
    }

    /** The frozen default instance that builders start from. */
    public static e12 O() {
        return DEFAULT;
    }
}
