// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Holds the SDK component once MobileAds is initialized. */
public final class ni1 {
    public volatile Object a;

    /** Whether the component was created. */
    public boolean b() {
        return a != null;
    }

    /** The component; throws with the given message before initialization. */
    public Object a(String message) {
        Object c = a;
        if (c == null) {
            if (!gh.a_2.a()) {
                throw new IllegalStateException(message);
            }
            synchronized (this) {
                if (a == null) {
                    a = new fb0_2();
                }
                c = a;
            }
        }
        return c;
    }
}
