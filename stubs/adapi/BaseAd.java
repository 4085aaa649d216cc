// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package adapi;

/** A loaded ad that the preloader caches. */
public interface BaseAd {
    AdResponseInfo getResponseInfo();

    void destroy();
}
