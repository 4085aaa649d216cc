// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Preload events: a(id) no ads left, b(id, error) a load failed, c(id, info) an ad loaded. */
public interface z_2 extends adapi.PreloadListener {
    void a(String preloadId);

    void b(String preloadId, u_2 error);

    void c(String preloadId, c0_2 responseInfo);

    @Override
    default void onAdLoaded(String preloadId, adapi.AdResponseInfo responseInfo) {
        c(preloadId, (c0_2) responseInfo);
    }

    @Override
    default void onAdFailedToLoad(String preloadId, adapi.AdLoadError error) {
        b(preloadId, error instanceof u_2 ? (u_2) error : new u_2(error.getCode(), error.getMessage()));
    }

    @Override
    default void onNoAdsAvailable(String preloadId) {
        a(preloadId);
    }
}
