/*
 * Adapts jh.g_2 load events to a PreloadCallback: a loaded object is cast to qh.a_2 for onLoaded,
 * and an error goes unchanged to onLoadFailed.
 */
package ads.preload;

import jh.u_2;

public final class InterstitialLoadListener implements jh.g_2 {
    public final PreloadCallback mLoadCallback;

    public InterstitialLoadListener(PreloadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    @Override
    public final void onAdLoaded(Object object) {
        mLoadCallback.onLoaded((qh.a_2) object);
    }

    @Override
    public final void onAdFailedToLoad(u_2 adError) {
        mLoadCallback.onLoadFailed(adError);
    }
}
