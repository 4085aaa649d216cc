/*
 * Handles the confirm dialog's positive button. It passes a copy of the host activity's current
 * selection, in the adapter's order, to the presenter's deleteScreenshots.
 */
package screenshotlisteners;

import android.content.DialogInterface;

import java.util.ArrayList;

import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;

/** The confirm dialog's clean button: moves the selected screenshots to the recycle bin. */
public final class ConfirmCleanClickListener implements DialogInterface.OnClickListener {
    public final ScreenshotMainActivity.ConfirmCleanDialogFragment dialog;

    public ConfirmCleanClickListener(ScreenshotMainActivity.ConfirmCleanDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ScreenshotMainActivity activity = (ScreenshotMainActivity) dialog.getActivity();
        // The fragment may no longer be attached to an activity when the click arrives; in that
        // case nothing is deleted.
        if (activity == null) {
            return;
        }
        activity.presenterDelegate.getPresenter().deleteScreenshots(
                new ArrayList(activity.adapter.getSelectedScreenshots()));
    }
}
