package com.ironsource;

import android.os.SystemClock;

import java.util.ArrayList;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import ads.preload.AdPreloader;
import ads.preload.RewardedAdPreloader;
import app.admob.AdStateListener;
import app.admob.AdmobRewardedAdProvider;
import contract.TabView;
import mvp.PresenterBase;
import ora.lib.oblebex.model.BookmarkInfo;

/**
 * Runnable of several callers, chosen by mode. Mode 3: the rewarded preloader reported an ad
 * (argument is the ad unit id); logs it, ends the load timing and tells the registered listeners,
 * as the interstitial path does. Mode 1: a bookmark was deleted in the secure browser; the bookmark
 * presenter's view (if still attached) offers to undo it.
 */
public final class ej_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ej_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            TabView view = (TabView) ((PresenterBase) target).view;
            if (view != null) {
                view.onBookmarkRemoved((BookmarkInfo) argument);
            }
            return;
        }
        if (mode == 3) {
            AdStateListener listener = (AdStateListener) target;
            String adUnitId = (String) argument;
            AdPreloader preloader = RewardedAdPreloader.getLoader(adUnitId);
            AdmobRewardedAdProvider.log.debug("==> onAdPreloaded, numAdsAvailable: "
                    + (preloader == null ? 0 : preloader.getAvailableAdCount()));
            AdmobRewardedAdProvider provider = listener.provider;
            if (provider.lastLoadTime > 0) {
                AdmobRewardedAdProvider.log.debug("first ad loadTime: "
                        + (SystemClock.elapsedRealtime() - provider.lastLoadTime) + "ms");
            }
            provider.lastLoadTime = 0;
            ArrayList<AdsEventListener> listeners = Registry.INSTANCE.items;
            for (int i = 0, n = listeners.size(); i < n; i++) {
                listeners.get(i).onAdShowing(AdType.Rewarded);
            }
            if (provider.loadTrace != null) {
                provider.loadTrace.stop();
                provider.loadTrace = null;
            }
        }
    }
}
