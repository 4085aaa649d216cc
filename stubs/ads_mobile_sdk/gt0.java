// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** SDK entry state: a holds the component, b is set when the SDK was stopped. */
public final class gt0 {
    public static final ni1 a = new ni1();
    public static volatile boolean b;

    private gt0() {
    }
}
