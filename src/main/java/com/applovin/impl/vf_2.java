package com.applovin.impl;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * A shrunk runnable chosen by kind. Kind 4: the back-to-front landing screen's bar has filled
 * without an app-open ad, so the screen closes and the user is back where they were.
 * (Kind 2 is the permission manager's app list load, run on the background executor.)
 */
public final class vf_2 implements Runnable {
    public final Object target;
    public final int kind;

    public vf_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((BackToFrontLandingActivity) target).finishLanding();
                return;
            default:
        }
    }
}
