/*
 * Ends the load timing kept on the InterstitialAdProvider: lastLoadTime and loadTrace are read,
 * then reset or cleared, so the next load starts fresh. Listeners are notified through the shared
 * Registry.INSTANCE list.
 */
package responses;

import android.os.SystemClock;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import ads.preload.AdPreloader;
import ads.preload.InterstitialAdPreloader;
import adsdk.ResponseInfo;
import adtype.AdType;
import app.admob.AdNetworkUtils;
import app.admob.AdsListener;
import app.admob.InterstitialAdProvider;

/**
 * Main-thread step after the interstitial preloader reports an ad (mode 1): logs it, ends the
 * load timing and tells the registered listeners.
 */
public final class AdResponseTask implements Runnable {
    public final AdsListener listener;
    public final ResponseInfo responseInfo;
    public final String adUnitId;
    public final int mode;

    public AdResponseTask(AdsListener listener, ResponseInfo responseInfo, String adUnitId, int mode) {
        this.listener = listener;
        this.responseInfo = responseInfo;
        this.adUnitId = adUnitId;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // A unit with no preloader logs 0 available ads instead of failing.
        AdPreloader preloader = InterstitialAdPreloader.getLoader(adUnitId);
        InterstitialAdProvider.logger.debug("==> onAdPreloaded, responseId: " + responseInfo.getResponseId()
                + ", network: " + AdNetworkUtils.getNetworkName(responseInfo)
                + ", numAdsAvailable: " + (preloader == null ? 0 : preloader.getAvailableAdCount()));
        InterstitialAdProvider provider = listener.provider;
        // lastLoadTime is compared against elapsedRealtime, and 0 means no timing is running. For
        // example, a start of 10000 and a current time of 10750 logs 750ms.
        if (provider.lastLoadTime > 0) {
            InterstitialAdProvider.logger.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
        }
        // Reset so a later call for the same load does not log a duration again.
        provider.lastLoadTime = 0;
        // The size is read once, so listeners added to the registry during the loop are not called
        // this time.
        for (int i = 0, n = Registry.INSTANCE.items.size(); i < n; i++) {
            AdsEventListener l = Registry.INSTANCE.items.get(i);
            l.onAdShowing(AdType.Interstitial);
        }
        // The null check plus clearing keeps the trace from being stopped twice.
        if (provider.loadTrace != null) {
            provider.loadTrace.stop();
            provider.loadTrace = null;
        }
    }
}
