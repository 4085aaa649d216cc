/*
 * Passes a list of screenshots to the recycle bin presenter for permanent deletion on the thread
 * that runs this task.
 */
package com.applovin.impl;

import java.util.ArrayList;

import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;

/** Background work of a screen; kind 3 deletes recycled screenshots for good. */
public final class kf_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public kf_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Only kind 3 is accepted, and the value is cast to a raw ArrayList without checking its
        // elements.
        switch (kind) {
            case 3:
                ((ScreenshotRecycleBinPresenter) target).deleteInBackground((ArrayList) value);
                return;
            default:
                // Any other kind throws immediately.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
