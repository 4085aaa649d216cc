package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

/**
 * A delayed step of a screen, picked by action. 2: the big files screen leaves its scanning page
 * for the transition to the results (ElviFenMainActivity.setScanState(2)).
 */
public final class t0_2 implements Runnable {
    public final Object target;
    public final int action;

    public t0_2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 2) {
            ((ElviFenMainActivity) target).setScanState(2);
        }
    }
}
