/*
 * Runs after an app open ad is preloaded: logs the response details with the preloader's available
 * count (0 if it is missing), logs the load time, clears the provider's attempt time, notifies the
 * registered event listeners and stops the provider's load trace.
 */
package app.admob;

import android.os.SystemClock;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import ads.preload.AdPreloader;
import ads.preload.AppOpenAdPreloader;
import adtype.AdType;
import jh.c0_2;

public final class AppOpenPreloadedTask implements Runnable {
    public final AppOpenPreloadListener listener;
    public final c0_2 responseInfo;
    public final String adUnitId;

    public AppOpenPreloadedTask(AppOpenPreloadListener listener, c0_2 responseInfo, String adUnitId) {
        this.listener = listener;
        this.responseInfo = responseInfo;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        final String adSourceName = AdmobUtils.getSourceName(responseInfo);
        final StringBuilder message = new StringBuilder("==> onAdPreloaded, adSourceName: ")
                .append(adSourceName)
                .append(", responseId: ")
                .append(responseInfo.e())
                .append(", network: ")
                .append(AdNetworkUtils.getNetworkName(responseInfo))
                .append(", numAdsAvailable: ");
        final AdPreloader preloader = AppOpenAdPreloader.getLoader(adUnitId);
        AppOpenAdProvider.LOG.debug(message.append(preloader == null ? 0 : preloader.getAvailableAdCount()).toString());

        final AppOpenAdProvider provider = this.listener.provider;
        // Example: lastLoadTime 5_000 and now 6_200 log a load time of 1200ms; a zero value skips
        // the log.
        if (provider.lastLoadTime > 0) {
            final long loadTime = SystemClock.elapsedRealtime() - provider.lastLoadTime;
            AppOpenAdProvider.LOG.debug("first ad loadTime: " + loadTime + "ms");
        }
        // Cleared on every preload, so the time only measures from an attempt to the first preload
        // after it.
        provider.lastLoadTime = 0;

        final Registry registry = Registry.INSTANCE;
        if (!registry.items.isEmpty()) {
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, length = registry.items.size(); i < length; i++) {
                final AdsEventListener listener = registry.items.get(i);
                listener.onAdShowing(AdType.AppOpen);
            }
        }

        // The trace is stopped once and the field nulled so a second preload does not stop it
        // again.
        if (provider.loadTrace != null) {
            provider.loadTrace.stop();
            provider.loadTrace = null;
        }
    }
}
