/*
 * Runs on a banner impression: logs the ad source name from the banner's response info, calls the
 * caller's onAdShowed, then notifies every registered ads event listener with the banner type, the
 * scene and the session id captured at construction.
 */
package app.admob;

import java.util.ArrayList;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import ads.view.BannerAd;

public final class ImpressionTask implements Runnable {

    public final BannerEventListener eventListener;

    public final BannerAd bannerAd;

    public final AdManager.BannerCallback callback;

    public final String scene;

    public final String sessionId;

    public ImpressionTask(BannerEventListener eventListener, BannerAd bannerAd, AdManager.BannerCallback callback, String scene) {
        this.eventListener = eventListener;
        this.bannerAd = bannerAd;
        this.callback = callback;
        this.scene = scene;
        this.sessionId = eventListener.provider.sessionId;
    }

    @Override
    public final void run() {
        String sourceName = AdmobUtils.getSourceName(this.bannerAd.getResponseInfo());
        BannerAdProvider.LOG.debug("==> onAdImpression, ad source name: " + sourceName);
        // The caller's callback hears of the impression before any registry listener does.
        this.callback.onAdShowed();
        ArrayList listeners = Registry.INSTANCE.items;
        if (!listeners.isEmpty()) {
            // Size is read once before the loop, so only listeners present at that moment are
            // visited; an empty registry skips the loop.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object item = listeners.get(i);
                i++;
                AdsEventListener listener = (AdsEventListener) item;
                // The session id is taken when the impression fired, so a load that completes
                // before this task runs does not change the id in the report.
                listener.onAdLoadFailed(AdType.Banner, this.scene, this.sessionId);
            }
        }
    }
}
