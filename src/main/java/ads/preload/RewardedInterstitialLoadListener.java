/*
 * Adapts jh.g_2 load events to a PreloadCallback: a loaded object is cast to th.a_2 for onLoaded,
 * and an error goes unchanged to onLoadFailed.
 */
package ads.preload;

import jh.u_2;

public final class RewardedInterstitialLoadListener implements jh.g_2 {
    public final PreloadCallback mLoadCallback;

    public RewardedInterstitialLoadListener(PreloadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    @Override
    public final void onAdLoaded(Object object) {
        mLoadCallback.onLoaded((th.a_2) object);
    }

    @Override
    public final void onAdFailedToLoad(u_2 adError) {
        mLoadCallback.onLoadFailed(adError);
    }
}
