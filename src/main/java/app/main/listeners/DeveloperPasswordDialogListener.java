/*
 * Replaces the positive button's click handler with a PasswordConfirmClickListener once the dialog
 * is shown. This has to wait for onShow because AlertDialog buttons exist only after showing.
 * Replacing the button's own click listener keeps the dialog open on a wrong password, since the
 * new handler dismisses it only on a match.
 */
package app.main.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import ora.lib.main.ui.activity.AboutActivity;

public final class DeveloperPasswordDialogListener implements DialogInterface.OnShowListener
{
    public final AboutActivity.OpenDoorDialogFragment dialogFragment;
    public final AlertDialog dialog;
    public final MaterialEditText passwordInput;
    
    public DeveloperPasswordDialogListener(final AlertDialog dialog, final MaterialEditText passwordInput, final AboutActivity.OpenDoorDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        this.dialog = dialog;
        this.passwordInput = passwordInput;
    }
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PasswordConfirmClickListener(this.dialog, this.passwordInput, this.dialogFragment));
    }
}
