package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class la_2 extends zs0 {
    private static final la_2 DEFAULT = new la_2();

    static {
        DEFAULT.freeze();
    }

    private la_2() {
    }

    /** The frozen default instance that builders start from. */
    public static la_2 O() {
        return DEFAULT;
    }
}
