package com.applovin.impl;

import app.alvavel.engine.InterstitialAdView;

/**
 * Deferred task of several features, chosen by kind. Kind 1 tells the similar-photos finder's
 * listener that comparing starts (0 of 1 done, so the screen shows 0 %).
 */
public final class bb_2 implements Runnable {
    public final Object target;
    public final int kind;

    public bb_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1 && target != null) {
            ((InterstitialAdView.FindListener) target).onProgress(0, 1);
        }
    }
}
