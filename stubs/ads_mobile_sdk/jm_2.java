// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** A loaded ad of a format the preloader did not ask for; it is only destroyed. */
public class jm_2 {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
