/*
 * Handles the confirm button of the recycle bin's delete dialog by passing the adapter's current
 * selection to the presenter's deleteScreenshots.
 */
package recyclebin;

import android.content.DialogInterface;

import java.util.ArrayList;

import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;

/** The screenshot recycle bin's delete confirmation: deletes the selected screenshots for good. */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ScreenshotRecycleBinActivity.ConfirmDeleteDialog dialog;

    public ConfirmDeleteListener(ScreenshotRecycleBinActivity.ConfirmDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ScreenshotRecycleBinActivity activity = (ScreenshotRecycleBinActivity) dialog.getActivity();
        // getActivity is null once the dialog is no longer attached; then nothing is deleted.
        if (activity == null) {
            return;
        }
        // The selection is copied into a new list, so later changes to the adapter's selection do
        // not alter the list handed to the presenter.
        activity.presenterDelegate.getPresenter().deleteScreenshots(
                new ArrayList(activity.adapter.getSelectedScreenshots()));
    }
}
