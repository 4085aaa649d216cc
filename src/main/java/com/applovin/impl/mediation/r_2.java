package com.applovin.impl.mediation;

import app.admob.AdStateListener;
import app.admob.AdmobRewardedAdProvider;

/**
 * Main-thread step after a rewarded preload failed (mode 1): logs the error and clears the load
 * start time. The preloader itself schedules the retry.
 */
public final class r_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public r_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        AdStateListener listener = (AdStateListener) target;
        jh.u_2 adError = (jh.u_2) argument;
        AdmobRewardedAdProvider.log.error("==> onAdFailedToPreload, errorCode: " + adError.getCode() + ", msg: "
                + adError.getMessage(), null);
        listener.provider.lastLoadTime = 0L;
    }
}
