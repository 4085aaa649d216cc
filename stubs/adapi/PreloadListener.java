// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package adapi;

/** Events of one preloader, keyed by its preload id. */
public interface PreloadListener {
    void onAdLoaded(String preloadId, AdResponseInfo responseInfo);

    void onAdFailedToLoad(String preloadId, AdLoadError error);

    void onNoAdsAvailable(String preloadId);
}
