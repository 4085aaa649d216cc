package ads_mobile_sdk;

/** One of the ad SDK's small protocol messages; the app only builds it empty from its default instance. */
public final class o50_2 extends zs0 {
    private static final o50_2 DEFAULT = new o50_2();

    static {
        DEFAULT.freeze();
    }

    private o50_2() {
    }

    /** The frozen default instance that builders start from. */
    public static o50_2 O() {
        return DEFAULT;
    }
}
