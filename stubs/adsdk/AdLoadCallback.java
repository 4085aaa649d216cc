// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** Result of one ad load. */
public interface AdLoadCallback {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded(Object ad);
}
