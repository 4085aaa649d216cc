// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** A loaded ad that must be destroyed when no longer shown. */
public interface LoadedAd {
    void destroy();
}
