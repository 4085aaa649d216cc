/*
 * Runs once a banner has loaded: it gives the shared provider a new session id, attaches event and
 * refresh listeners to the loaded banner, then tells every registered ads event listener that a
 * banner is showing.
 */
package app.admob;

import java.util.ArrayList;
import java.util.UUID;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import ads.view.BannerAd;
import app.core.ThLogger;

public final class AdLoadedTask implements Runnable {

    /**
     * The load listener that posted this task; only its provider is used here, as the shared state
     * that receives the new session id.
     */
    public final BannerLoadListener listener;

    public final String scene;

    public final BannerAd bannerAd;

    public final String adUnitId;

    public final AdManager.BannerCallback callback;

    public AdLoadedTask(BannerLoadListener listener, String scene, BannerAd bannerAd, String adUnitId, AdManager.BannerCallback callback) {
        this.listener = listener;
        this.scene = scene;
        this.bannerAd = bannerAd;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ThLogger log = BannerAdProvider.LOG;
        String scene = this.scene;
        log.debug("==> onAdLoaded, scene: ".concat(scene));
        BannerAdProvider provider = this.listener.provider;
        // A new id for each load, so impression and paid-event tasks built later for this banner
        // copy this value in their constructors, not the previous load's.
        provider.sessionId = UUID.randomUUID().toString();
        BannerAd bannerAd = this.bannerAd;
        AdManager.BannerCallback callback = this.callback;
        String adUnitId = this.adUnitId;
        bannerAd.setAdEventCallback(new BannerEventListener(provider, bannerAd, callback, scene, adUnitId));
        bannerAd.setBannerAdRefreshCallback(new BannerRefreshListener(provider, scene));
        ArrayList listeners = Registry.INSTANCE.items;
        // An empty registry skips the loop; otherwise the size is read once and each item is cast
        // to AdsEventListener.
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object item = listeners.get(i);
                i++;
                ((AdsEventListener) item).onAdShowing(AdType.Banner);
            }
        }
    }
}
