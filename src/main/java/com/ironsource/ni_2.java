package com.ironsource;

import ad.appopen.AdManager;
import app.admob.AppOpenAdProvider;
import app.admob.ResponseInfoHandler;

/** Runs when an app open ad fails to show: logs, reports the response, tells the caller, destroys the ad. */
public final class ni_2 implements Runnable {
    public final jh.r_2 adError;
    public final AdManager.AppOpenCallback listener;
    public final hh.a_2 ad;

    public ni_2(jh.r_2 adError, AdManager.AppOpenCallback listener, hh.a_2 ad) {
        this.adError = adError;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        AppOpenAdProvider.LOG.debug("==> onAdFailedToShowFullScreenContent, errorCode: " + adError.code + ", msg: "
                + adError.message);
        ResponseInfoHandler.handle(ad.getResponseInfo());
        listener.onAdFailed();
        ad.destroy();
    }
}
