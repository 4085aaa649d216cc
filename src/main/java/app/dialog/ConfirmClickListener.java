/*
 * One click handler for two buttons, chosen by type. Type 0 forwards the click to an alert dialog
 * builder's positive listener as BUTTON_POSITIVE, passing the dialog held in argument. Any other
 * type opens a delete confirmation for the backup APK in argument and closes the info sheet in
 * target. DialogShowListener creates type 0 when the positive button must not dismiss the dialog
 * on its own.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.welvelix.common.ui.dialog.AlertDialogFragment;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                var dialogBuilder = (AlertDialogFragment.Builder) this.target;
                var dialog = (DialogInterface) this.argument;

                // With no positive listener the click does nothing. The dialog also stays open,
                // because this handler replaced the button's default one.
                if (dialogBuilder.positiveButtonListener != null) {
                    dialogBuilder.positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
            default -> {
                var infoSheet = (AppBackupManagerActivity.ApkBackupInfoSheet) this.target;
                var apk = (BackupApk) this.argument;
                var activity = (AppBackupManagerActivity) infoSheet.getActivity();

                // getActivity is null once the sheet has no activity, and then neither dialog is
                // touched. The new dialog is shown before the sheet is dismissed, both through the
                // same activity.
                if (activity != null) {
                    var dialog = AppBackupManagerActivity.DeleteApkDialogFragment
                            .newInstance(apk);
                    dialog.showSafely(activity, "delete_confirm_dialog");
                    infoSheet.dismissDialog(activity);
                }
            }
        }
    }

    /**
     * type selects the branch in onClick; target and argument are cast per branch, so their
     * classes must match it.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ConfirmClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
