/*
 * Turns the confirm press into a delete request: it reads the selected files from the host
 * screen's adapter and hands them to that screen's presenter.
 */
package listeners;

import android.content.DialogInterface;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

/** Confirm button of the delete-duplicates dialog: deletes the files the user selected. */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final DuplicateFilesMainActivity.ConfirmDeleteDialogFragment dialog;

    public ConfirmDeleteClickListener(DuplicateFilesMainActivity.ConfirmDeleteDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) dialog.getActivity();
        // getActivity() is null once the dialog is detached, and then nothing is deleted.
        if (activity == null) {
            return;
        }
        // The selection is read at click time, not when the dialog was built.
        activity.presenterDelegate.getPresenter().deleteFiles(activity.filesAdapter.getSelectedFiles());
    }
}
