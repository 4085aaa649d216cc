package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class kw2 extends zs0 {
    private static final kw2 DEFAULT = new kw2();

    static {
        DEFAULT.freeze();
    }

    private kw2() {
    }

    /** The frozen default instance that builders start from. */
    public static kw2 O() {
        return DEFAULT;
    }
}
