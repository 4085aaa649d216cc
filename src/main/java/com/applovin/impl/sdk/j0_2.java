package com.applovin.impl.sdk;

import ad.appopen.PresenterTimestamp;
import app.admob.AdmobManager;

/**
 * Main-thread job picked by mode. Mode 3 runs the mediation-initialized step of AdmobManager
 * with the init callback.
 */
public final class j0_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public j0_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                target.getClass();
                AdmobManager.onMediationInitialized((PresenterTimestamp) argument);
                break;
        }
    }
}
