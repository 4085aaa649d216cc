// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package gh;

/** MobileAds: initialization state, request configuration and app mute. */
public final class a_2 {
    /** Lock for the state below. */
    public static final Object a = new Object();
    /** Set once initialization completed. */
    public static volatile boolean b;
    public static volatile jh.b0_2 requestConfiguration;
    public static volatile boolean appMuted;

    private a_2() {
    }

    /** Whether the SDK is initialized. */
    public static boolean a() {
        synchronized (a) {
            return b;
        }
    }

    /** Sets the request configuration. */
    public static void b(jh.b0_2 configuration) {
        requestConfiguration = configuration;
    }

    /**
     * Initializes the mediation adapters that were left out at start; the stand-in has none, so the
     * listener is told at once that all are done.
     */
    public static void d(lh.e_2 listener) {
        listener.a(new lh.d_2());
    }

    /** Mutes or unmutes ad audio for the app. */
    public static void c(boolean muted) {
        appMuted = muted;
    }
}
