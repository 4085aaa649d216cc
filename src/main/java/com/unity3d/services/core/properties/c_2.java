package com.unity3d.services.core.properties;

import ad.appopen.AdManager;

import initengine.InitEngineItem;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Posted task with a number. Kind 2: the init-engine screen's engine row waits 200 ms more; the
 * wait ends once the interstitial is ready or the remaining time is used up. Kind 1 is posted by
 * VirusScanTask's silent scan callback with the scan percent and result and is not handled here.
 */
public final class c_2 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;
    public final Object d;

    public c_2(Object target, int value, int kind, Object item) {
        this.a = target;
        this.b = value;
        this.c = kind;
        this.d = item;
    }

    @Override
    public void run() {
        switch (this.c) {
            case 2: {
                InitEngineActivity activity = (InitEngineActivity) this.a;
                int left = AdManager.getInstance().isInterstitialReady() ? 0 : this.b - 200;
                activity.checkDelay((InitEngineItem) this.d, left);
                break;
            }
            default:
                break;
        }
    }
}
