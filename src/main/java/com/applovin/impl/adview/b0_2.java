package com.applovin.impl.adview;

import app.home.HomeFragment;

/**
 * A shrunk runnable chosen by kind. Kind 2: the home tab's "slide up" arrow, posted to the scroll
 * view, scrolls the page smoothly down to the feature grid.
 */
public final class b0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeFragment fragment = (HomeFragment) target;
        if (fragment.scrollView == null || fragment.featuresView == null) {
            return;
        }
        fragment.scrollView.smoothScrollTo(0, fragment.featuresView.getTop());
    }
}
