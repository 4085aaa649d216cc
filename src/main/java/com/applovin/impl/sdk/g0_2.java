package com.applovin.impl.sdk;

import android.view.View;

import app.update.UpdateDialog;

/**
 * A shrunk runnable chosen by kind. Kind 2: the update dialog's header image step is over (shown,
 * failed, or not wanted); when no image ended up in the header, the empty image area is hidden.
 */
public final class g0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        UpdateDialog dialog = (UpdateDialog) target;
        if (dialog.indicatorImage != null && dialog.indicatorImage.getDrawable() == null) {
            dialog.indicatorImage.setVisibility(View.GONE);
        }
    }
}
