package com.facebook.appevents;

import app.admob.NativeAdListener;
import app.admob.NativeAdProvider;
import contract.TabView;
import java.util.ArrayList;
import mvp.PresenterBase;

/**
 * Runnable of several callers, chosen by mode. Mode 4: a native preload failed; logs the error
 * and clears the load start time. Mode 2: the secure browser's bookmark list was loaded; the
 * bookmark presenter's view (if still attached) shows it.
 */
public final class h_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public h_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode == 2) {
            TabView view = (TabView) ((PresenterBase) target).view;
            if (view != null) {
                view.showBookmarks((ArrayList) argument);
            }
            return;
        }
        if (mode == 4) {
            NativeAdListener listener = (NativeAdListener) target;
            jh.u_2 adError = (jh.u_2) argument;
            NativeAdProvider.logger.error("==> onAdFailedToPreload, isFullScreen: " + listener.provider.isFullScreen
                    + ", errorCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
            listener.provider.loadTime = 0L;
        }
    }
}
