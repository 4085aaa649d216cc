package com.applovin.impl;

import ora.lib.main.ui.activity.LandingActivity;

/**
 * Task that the landing screen posts on its handler. Kind 3 runs when the progress bar has
 * filled without an app-open ad, and moves on to the next screen.
 */
public final class ba_2 implements Runnable {
    public final int a;
    public final Object b;

    public ba_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 3:
                LandingActivity.afterShowAppOpenAd((LandingActivity) this.b);
                break;
            default:
                break;
        }
    }
}
