package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.app.Activity;
import android.view.View;

/**
 * A click listener (shrunk name) of the app's own code. Kind 1: the "OK" button of the licence
 * upgrade screen's "you are already Pro" view closes the screen.
 */
public final class m2_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
