/*
 * Runs a deferred job chosen by kind on whatever thread executes it. For kind 3 it hands the
 * value, a list, to the recycle bin presenter's restoreInBackground.
 */
package com.applovin.impl.adview;

import java.util.ArrayList;

import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;

/** Background work of a screen; kind 3 restores recycled screenshots. */
public final class a0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public a0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((ScreenshotRecycleBinPresenter) target).restoreInBackground((ArrayList) value);
                return;
            default:
                // An unknown kind throws instead of silently doing nothing.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
