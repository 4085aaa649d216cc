package com.applovin.impl.mediation.ads;

import browsermodel.DownloadInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import android.os.SystemClock;

import java.util.ArrayList;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import ads.preload.AdPreloader;
import ads.preload.RewardedInterstitialAdPreloader;
import app.admob.AdmobRewardedInterstitialAdProvider;
import app.admob.RewardedInterstitialPreloadListener;

/**
 * Runnable of several callers, chosen by mode. Mode 4: the rewarded interstitial preloader
 * reported an ad (argument is the ad unit id); logs it, ends the load timing and tells the
 * registered listeners. Mode 2: a download of the secure browser is fetched again: its old entry
 * is dropped at once, the same url starts downloading under the same name, and the list reloads.
 */
public final class c_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public c_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode == 2) {
            WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) target;
            DownloadInfo info = (DownloadInfo) argument;
            presenter.downloadManager.removeDownload(info, false);
            String fileName = info.file != null ? info.file.getName() : info.title;
            presenter.downloadManager.startDownload(info.url, info.mimeType, fileName, null);
            presenter.reloadDownloads();
            return;
        }
        if (mode == 4) {
            RewardedInterstitialPreloadListener listener = (RewardedInterstitialPreloadListener) target;
            String adUnitId = (String) argument;
            AdPreloader preloader = RewardedInterstitialAdPreloader.getLoader(adUnitId);
            AdmobRewardedInterstitialAdProvider.log.debug("==> onAdPreloaded, numAdsAvailable: "
                    + (preloader == null ? 0 : preloader.getAvailableAdCount()));
            AdmobRewardedInterstitialAdProvider provider = listener.provider;
            if (provider.lastLoadTime > 0) {
                AdmobRewardedInterstitialAdProvider.log.debug("first ad loadTime: "
                        + (SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
            }
            provider.lastLoadTime = 0;
            ArrayList<AdsEventListener> listeners = Registry.INSTANCE.items;
            for (int i = 0, n = listeners.size(); i < n; i++) {
                listeners.get(i).onAdShowing(AdType.RewardedInterstitial);
            }
        }
    }
}
