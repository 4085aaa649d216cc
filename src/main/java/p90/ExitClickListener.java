/*
 * Reaches the host activity through the dialog fragment, asks the activity's presenter to stop
 * compressing, and then finishes the activity.
 */
package p90;

import android.content.DialogInterface;

import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import r90.CompressingView;

/** Exit button of the photo compressing screen's confirm dialog: stops the run and closes the screen. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final PhotoCompressingActivity.ConfirmExitDialogFragment dialog;
    public final int kind;

    public ExitClickListener(PhotoCompressingActivity.ConfirmExitDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PhotoCompressingActivity activity = dialog.getHostActivity();
        // If the fragment is no longer attached to an activity, the click does nothing.
        if (activity == null) {
            return;
        }
        CompressingView presenter = activity.presenterHolder.getPresenter();
        // A missing presenter only skips the stop step; the screen still closes.
        if (presenter != null) {
            presenter.stopCompressing();
        }
        activity.finish();
    }
}
