// Stand-in for the Google Mobile Ads SDK (next-gen, readable API names): no network; a load delivers a plain placeholder ad.
package adsdk;

/** Preload events under their readable names: no ads left, a load failed, an ad loaded. */
public interface AdsCallback extends jh.z_2 {
    void onAdsExhausted(String adUnitId);

    void onAdLoadFailed(String adUnitId, AdError adError);

    void onAdLoaded(String adUnitId, ResponseInfo responseInfo);

    @Override
    default void a(String preloadId) {
        onAdsExhausted(preloadId);
    }

    @Override
    default void b(String preloadId, jh.u_2 error) {
        onAdLoadFailed(preloadId, error);
    }

    @Override
    default void c(String preloadId, jh.c0_2 responseInfo) {
        onAdLoaded(preloadId, responseInfo);
    }
}
