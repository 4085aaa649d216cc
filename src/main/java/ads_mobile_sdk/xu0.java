package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class xu0 extends zs0 {
    private static final xu0 DEFAULT = new xu0();

    static {
        DEFAULT.freeze();
    }

    private xu0() {
    }

    /** The frozen default instance that builders start from. */
    public static xu0 W0() {
        return DEFAULT;
    }
}
