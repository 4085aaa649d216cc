package com.ironsource;

import java.util.ArrayList;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import adtype.AdType;
import app.admob.AppOpenAdProvider;

/**
 * Runnable of several callers, chosen by mode. Mode 2: an app open ad was clicked (target is the
 * placement, argument the ad tag); logs it and tells the registered listeners, as the interstitial
 * click does. Mode 1: the speed test's trace answered (target is the
 * speed test's presenter, argument the speedmodel.SpeedResult); its screen shows the address and country.
 */
public final class oi_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public oi_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            // The speed test's trace answered: the screen shows the address and the country.
            ((speedcontract.SpeedTestPresenter) target).onConnectionInfo((speedmodel.SpeedResult) argument);
            return;
        }
        if (mode == 2) {
            String placement = (String) target;
            String adTag = (String) argument;
            AppOpenAdProvider.LOG.debug("==> onAdClicked");
            ArrayList<AdsEventListener> listeners = Registry.INSTANCE.items;
            for (int i = 0, n = listeners.size(); i < n; i++) {
                listeners.get(i).onAdLoadStarted(AdType.AppOpen, placement, adTag);
            }
        }
    }
}
