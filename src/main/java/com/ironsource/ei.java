package com.ironsource;

import android.graphics.Bitmap;
import android.view.View;

import app.update.DialogImageTask;
import app.update.UpdateDialog;

/**
 * A shrunk runnable posted to the main thread, chosen by kind. Kind 1: the update dialog's header
 * image was downloaded; it is shown unless the dialog is gone, then the dialog's after-image step
 * runs.
 */
public final class ei implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ei(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        DialogImageTask task = (DialogImageTask) first;
        UpdateDialog dialog = task.dialog;
        if (!dialog.isDetached() && dialog.indicatorImage != null) {
            dialog.indicatorImage.setImageBitmap((Bitmap) second);
            dialog.indicatorImage.setVisibility(View.VISIBLE);
        }
        task.runIfAttached();
    }
}
