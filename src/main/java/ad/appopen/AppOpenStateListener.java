/*
 * Listens for ad events and, only when an AppOpen ad starts showing, posts a type-0 TaskRunnable
 * to the AdManager's main handler, which calls triggerSecondaryAdsLoad.
 */
package ad.appopen;

import adtype.AdType;

public final class AppOpenStateListener implements AdsEventListener {

    public final AdManager presenter;

    @Override
    public final void onAdShowing(AdType adType) {
        if (adType == AdType.AppOpen) {
            AdManager presenter = this.presenter;
            presenter.mainHandler.post(new TaskRunnable(presenter, 0));
        }
    }

    public AppOpenStateListener(AdManager presenter) {
        this.presenter = presenter;
    }
}
