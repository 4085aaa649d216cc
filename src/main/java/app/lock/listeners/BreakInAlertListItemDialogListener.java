/*
 * Deletes one break-in alert when its confirm dialog is accepted, reading the alert id, list
 * position and photo path from the dialog's arguments and passing them to the list presenter.
 */
package app.lock.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListItemDialogListener implements DialogInterface.OnClickListener {
    public final BreakInAlertListActivity.DeleteAlertConfirmDialog dialogFragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        BreakInAlertListActivity.DeleteAlertConfirmDialog dialogFragment;
        Bundle arguments;
        long alertId;
        dialogFragment = this.dialogFragment;
        arguments = dialogFragment.getArguments();
        // Missing keys fall back to id 0, position 0 and a null photo path; the arguments bundle
        // itself must be set, or this line throws.
        alertId = arguments.getLong("alert_id", 0L);
        // description holds the "position" argument and is passed to deleteAlert first, ahead of
        // the id.
        int description = arguments.getInt("position", 0);
        String photoPath = arguments.getString("photo_path");
        ((BreakInAlertListActivity) dialogFragment.getActivity()).presenterHolder.getPresenter()
                .deleteAlert(description, alertId, photoPath);
    }

    public BreakInAlertListItemDialogListener(BreakInAlertListActivity.DeleteAlertConfirmDialog deleteAlertConfirmDialog) {
        this.dialogFragment = deleteAlertConfirmDialog;
    }
}
