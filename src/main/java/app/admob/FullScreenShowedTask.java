/*
 * Posted by AdCallbackDispatcher.c: logs the ad's source name, calls the callback's onAdShowed and
 * then passes AdType.AppOpen, the placement and the id to each listener in Registry.INSTANCE.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;

public final class FullScreenShowedTask implements Runnable {
    public final hh.a_2 ad;
    public final AdManager.AppOpenCallback listener;
    public final String placement;
    public final String adUnitId;

    public FullScreenShowedTask(AdManager.AppOpenCallback listener, hh.a_2 ad, String placement, String adUnitId) {
        this.ad = ad;
        this.listener = listener;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        // The source name is null when the ad has no response info.
        final String adSourceName = AdmobUtils.getSourceName(this.ad.getResponseInfo());
        AppOpenAdProvider.LOG.debug("==> onAdShowedFullScreenContent, ad source name: " + adSourceName);

        this.listener.onAdShowed();

        final Registry registry = Registry.INSTANCE;
        if (!registry.items.isEmpty()) {
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, length = registry.items.size(); i < length; i++) {
                final AdsEventListener listener = registry.items.get(i);
                listener.onAdLoadFailed(AdType.AppOpen, this.placement, this.adUnitId);
            }
        }
    }
}
