package com.applovin.impl;

import android.view.View;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;

/**
 * Runnable merged by the shrinker; kind picks the target's type. 2: the native app-open screen's
 * loading time is over: the top bar swaps its spinner for "continue" and the next icon, and from
 * then on a tap closes the screen.
 */
public final class sc_2 implements Runnable {
    public final Object target;
    public final int kind;

    public sc_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            NativeAppOpenTopBar bar = (NativeAppOpenTopBar) target;
            bar.progressBar.setVisibility(View.GONE);
            bar.continueText.setVisibility(View.VISIBLE);
            bar.nextIcon.setVisibility(View.VISIBLE);
            bar.finished = true;
        }
    }
}
