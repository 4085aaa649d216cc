/*
 * Runnable that either asks the user to confirm discarding a compression result or, when no
 * confirmation is wanted, ends the compressing activity at once with RESULT_OK. If the user
 * confirms, DiscardConfirmListener receives resultSaved and takes care of the ad step and of
 * finishing.
 */
package app.videocompress.ui;

import android.app.Activity;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ConfirmDiscardTask implements Runnable {
    public final VideoCompressingActivity activity;
    public final Boolean resultSaved;
    public final boolean showConfirm;

    public ConfirmDiscardTask(VideoCompressingActivity activity, boolean showConfirm, Boolean resultSaved) {
        this.activity = activity;
        this.showConfirm = showConfirm;
        this.resultSaved = resultSaved;
    }

    public final void run() {
        int i = VideoCompressingActivity.INITIAL_STATE;
        VideoCompressingActivity activity = this.activity;
        // The early return keeps the activity open while the dialog waits for an answer.
        if (this.showConfirm) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.activity);
            builder.setMessage(R.string.discard_compress_result_hint);
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.yes, new DiscardConfirmListener(this.activity, this.resultSaved), true);
            // No gets no listener, so choosing it neither sets a result nor finishes the activity.
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.no, null);
            builder.create().show();
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
