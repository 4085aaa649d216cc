package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Stack;

import ad.appopen.ActivityStackManager;
import ad.appopen.AdManager;
import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import ads.preload.AdPreloader;
import ads.preload.NativeAdPreloader;
import app.admob.AdmobNativeAdPresenter;
import app.admob.NativeAdListener;
import app.admob.NativeAdProvider;
import app.core.AppConfig;
import app.oblebex.task.BookmarkDispatchTask;

/**
 * Runnable of several callers, chosen by mode. Mode 4: the native preloader reported an ad
 * (argument is the ad unit id); logs it, ends the load timing, tells the registered listeners and
 * hands the ad to the newest presenter still waiting on the stack of this provider (foreground for
 * the splash loader, background for the full-screen one). Mode 1 (saving a bookmark for
 * WebBrowserBookmarkPresenter) waits for that presenter to compile and does nothing.
 */
public final class u0_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public u0_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode != 4) {
            return;
        }
        NativeAdListener listener = (NativeAdListener) target;
        String adUnitId = (String) argument;
        NativeAdProvider provider = listener.provider;
        AdPreloader preloader = NativeAdPreloader.getLoader(adUnitId);
        NativeAdProvider.logger.debug("==> onAdPreloaded, isFullScreen: " + provider.isFullScreen
                + ", numAdsAvailable: " + (preloader == null ? 0 : preloader.getAvailableAdCount()));
        if (provider.loadTime > 0) {
            NativeAdProvider.logger.debug("first ad loadTime: " + (SystemClock.elapsedRealtime() - provider.loadTime) + "ms");
        }
        provider.loadTime = 0;
        ArrayList<AdsEventListener> listeners = Registry.INSTANCE.items;
        for (int i = 0, n = listeners.size(); i < n; i++) {
            listeners.get(i).onAdShowing(provider.isFullScreen ? AdType.FullScreenNative : AdType.Native);
        }
        if (provider.loadTrace != null) {
            provider.loadTrace.stop();
            provider.loadTrace = null;
        }
        ActivityStackManager stacks = ActivityStackManager.getInstance();
        Stack<AdManager.NativeAdPresenter> waiting = provider.isFullScreen ? stacks.backgroundStack : stacks.foregroundStack;
        while (!waiting.isEmpty()) {
            AdManager.NativeAdPresenter presenter = waiting.pop();
            if (presenter instanceof AdmobNativeAdPresenter && !((AdmobNativeAdPresenter) presenter).destroyed) {
                AppConfig.execute(new BookmarkDispatchTask(2, provider, presenter));
                return;
            }
        }
    }
}
