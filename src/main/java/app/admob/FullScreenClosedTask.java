/*
 * Posted by AdCallbackDispatcher.d: calls the callback's onAdClosed first, then each listener in
 * Registry.INSTANCE with the placement and id, and destroys the ad last so every listener runs
 * while it still exists.
 */
package app.admob;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;

public final class FullScreenClosedTask implements Runnable {
    public final AdManager.AppOpenCallback listener;
    public final String placement;
    public final String adUnitId;
    public final hh.a_2 ad;

    public FullScreenClosedTask(AdManager.AppOpenCallback listener, hh.a_2 ad, String placement, String adUnitId) {
        this.listener = listener;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override
    public void run() {
        this.listener.onAdClosed();

        final Registry registry = Registry.INSTANCE;
        if (!registry.items.isEmpty()) {
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, length = registry.items.size(); i < length; i++) {
                final AdsEventListener listener = registry.items.get(i);
                listener.onAdShowFailed(AdType.AppOpen, this.placement, this.adUnitId);
            }
        }

        this.ad.destroy();
    }
}
