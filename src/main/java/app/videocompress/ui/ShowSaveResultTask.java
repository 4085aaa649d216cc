/*
 * Runnable that reports a finished save. It dismisses the save progress dialog, shows a toast
 * counting the saved or replaced videos, and posts a follow-up task on the activity's main handler
 * 1.5 seconds later. Nothing happens if the activity is already finishing.
 */
package app.videocompress.ui;

import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ShowSaveResultTask implements Runnable {
    public final VideoCompressingActivity activity;
    public final int count;
    public final boolean replaced;

    public ShowSaveResultTask(VideoCompressingActivity activity, boolean replaced, int count) {
        this.activity = activity;
        this.replaced = replaced;
        this.count = count;
    }

    public final void run() {
        int i = VideoCompressingActivity.INITIAL_STATE;
        VideoCompressingActivity activity = this.activity;
        // A finishing activity is skipped, so no dialog lookup, toast or delayed task runs for a
        // closing screen.
        if (!activity.isFinishing()) {
            com.welvelix.common.ui.dialog.c_2 dialogFragment = (ProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SaveResultProgressDialogFragment");
            // The fragment is absent if it was never shown or has already been removed; then only
            // the toast and the delayed task run.
            if (dialogFragment != null) {
              dialogFragment.dismissSafely(activity);
            }
            if (this.replaced) {
                // count is both the plural quantity and the format argument, so 1 picks the
                // singular text.
                Toast.makeText(this.activity, this.activity.getResources().getQuantityString(R.plurals.toast_video_replaced, this.count, this.count), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, this.activity.getResources().getQuantityString(R.plurals.toast_video_saved, this.count, this.count), Toast.LENGTH_SHORT).show();
            }
            // The follow-up task runs 1500 ms after the toast appears, not immediately.
            activity.mainHandler.postDelayed(new com.applovin.impl.mediation.ads.f_2(activity, 3), 1500);
        }
    }
}
