package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/** Kind 1: the compressing screen's title bar back button; it acts like the back key. */
public final class w0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public w0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((VideoCompressingActivity) target).exitAction.run();
    }
}
