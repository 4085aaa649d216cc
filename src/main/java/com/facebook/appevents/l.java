package com.facebook.appevents;

import app.admob.AdmobRewardedInterstitialAdProvider;
import app.admob.RewardedInterstitialPreloadListener;

/**
 * Main-thread step after a rewarded interstitial preload failed (mode 2): logs the error and
 * clears the load start time. The preloader itself schedules the retry.
 */
public final class l implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public l(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        RewardedInterstitialPreloadListener listener = (RewardedInterstitialPreloadListener) target;
        jh.u_2 adError = (jh.u_2) argument;
        AdmobRewardedInterstitialAdProvider.log.error("==> onAdFailedToPreload, errorCode: " + adError.getCode()
                + ", msg: " + adError.getMessage(), null);
        listener.provider.lastLoadTime = 0L;
    }
}
