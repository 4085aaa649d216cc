package com.ironsource;

import ad.appopen.AdManager;

import initengine.InitEngineItem;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Step of the init-engine screen: kind 2 ends the engine row. While the screen's interstitial is
 * not loaded yet, the end is put off for up to MAX_WAIT_MS (see InitEngineActivity.checkDelay).
 */
public final class lh_2 implements Runnable {
    public static final int MAX_WAIT_MS = 3000;
    public final int a;
    public final Object b;
    public final Object c;

    public lh_2(int kind, Object target, Object item) {
        this.a = kind;
        this.b = target;
        this.c = item;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 2: {
                InitEngineActivity activity = (InitEngineActivity) this.b;
                int wait = AdManager.getInstance().isInterstitialReady() ? 0 : MAX_WAIT_MS;
                activity.checkDelay((InitEngineItem) this.c, wait);
                break;
            }
            default:
                break;
        }
    }
}
