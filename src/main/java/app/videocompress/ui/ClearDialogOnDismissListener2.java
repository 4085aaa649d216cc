package app.videocompress.ui;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ClearDialogOnDismissListener2 implements android.content.DialogInterface.OnDismissListener {

    public final VideoCompressingActivity activity;

    public ClearDialogOnDismissListener2(VideoCompressingActivity activity) { this.activity = activity; }

    /**
     * Drops the activity's reference to the progress dialog on any dismissal, whatever caused it.
     */
    @Override
    public final void onDismiss(final android.content.DialogInterface dialog) { activity.progressDialog = null; }
}
