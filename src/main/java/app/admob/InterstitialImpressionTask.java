/*
 * Runs when an interstitial is shown full screen: logs the ad source name, calls the interstitial
 * callback's onAdShowed, then notifies every registered ads event listener with the interstitial
 * type, the scene and the session id. Unlike the banner tasks, the session id is passed in by the
 * caller instead of copied from a provider.
 */
package app.admob;

import java.util.ArrayList;

import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialImpressionTask implements Runnable {

    public final InterstitialAd interstitialAd;

    public final AdManager.InterstitialCallback callback;

    public final String scene;

    /**
     * Supplied by the caller; this task never reads provider state.
     */
    public final String sessionId;

    public InterstitialImpressionTask(InterstitialAd interstitialAd, AdManager.InterstitialCallback callback, String scene, String sessionId) {
        this.interstitialAd = interstitialAd;
        this.callback = callback;
        this.scene = scene;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        String sourceName = AdmobUtils.getSourceName(this.interstitialAd.getResponseInfo());
        InterstitialAdProvider.logger.debug("==> onAdShowedFullScreenContent, ad source name: " + sourceName);
        this.callback.onAdShowed();
        ArrayList listeners = Registry.INSTANCE.items;
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            int i = 0;
            // Size is read once before the loop; an empty registry skips it.
            while (i < size) {
                Object item = listeners.get(i);
                i++;
                ((AdsEventListener) item).onAdLoadFailed(AdType.Interstitial, this.scene, this.sessionId);
            }
        }
    }
}
