package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class ia_2 extends zs0 {
    private static final ia_2 DEFAULT = new ia_2();

    static {
        DEFAULT.freeze();
    }

    private ia_2() {
    }

    /** The frozen default instance that builders start from. */
    public static ia_2 O() {
        return DEFAULT;
    }

    /** The default instance, as the value default of a map field of this message type. */
    public static ia_2 o() {
        return DEFAULT;
    }
}
