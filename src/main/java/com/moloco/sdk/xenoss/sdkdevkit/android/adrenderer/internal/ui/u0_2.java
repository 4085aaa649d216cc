package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.content.ContentValues;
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
import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * Runnable of several callers, chosen by mode. Mode 4: the native preloader reported an ad
 * (argument is the ad unit id); logs it, ends the load timing, tells the registered listeners and
 * hands the ad to the newest presenter still waiting on the stack of this provider (foreground for
 * the splash loader, background for the full-screen one). Mode 1: a bookmark of the secure browser
 * was opened; its last visit time is stamped now.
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
        if (mode == 1) {
            WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) target;
            BookmarkInfo bookmark = (BookmarkInfo) argument;
            ContentValues values = new ContentValues();
            values.put("last_visit_time_utc", System.currentTimeMillis());
            presenter.bookmarkStore.dbHelper.helper.getWritableDatabase()
                    .update("web_url", values, "_id = ?", new String[]{String.valueOf(bookmark.id)});
            return;
        }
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
