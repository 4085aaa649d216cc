/*
 * Hands the recycle bin presenter's screenshot load to whichever thread runs this task.
 */
package com.applovin.impl.adview;

import java.util.ArrayList;

import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;

/** Background work of the screenshot recycle bin; kind 2 loads its screenshots. */
public final class y_2 implements Runnable {
    public final Object target;
    public final int kind;

    public y_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 is the only accepted value.
        switch (kind) {
            case 2:
                ((ScreenshotRecycleBinPresenter) target).loadInBackground();
                return;
            default:
                // Any other kind throws at once, so a wrongly built task cannot pass silently.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
