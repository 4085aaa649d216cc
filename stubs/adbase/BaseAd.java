// Stand-in for the Google Mobile Ads SDK's base of a loaded ad (the interstitial is one): it can be destroyed.
package adbase;

/** A loaded ad; destroy() frees it once it has been shown or dismissed. */
public interface BaseAd {
    void destroy();
}
