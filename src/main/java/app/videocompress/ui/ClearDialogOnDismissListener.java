/*
 * Clears VideoCompressingActivity.progressDialog when the dialog is dismissed, so the activity
 * stops holding the cancel-compression dialog that DialogActionClickListener stored there.
 */
package app.videocompress.ui;

import android.content.DialogInterface;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ClearDialogOnDismissListener implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public ClearDialogOnDismissListener(VideoCompressingActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.activity.progressDialog = null;
    }
}
