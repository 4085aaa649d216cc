/*
 * Runs when the update version code dialog is shown and replaces the positive button's click
 * handling with a VersionCodeClickListener built from the same dialog, edit text and fragment. The
 * hook waits for onShow because AlertDialog.getButton returns null before the dialog has been
 * created and shown.
 */
package app.debug.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class DebugDialogShowListener implements android.content.DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MaterialEditText editText;
    public final MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment;

    public DebugDialogShowListener(AlertDialog alertDialog, MaterialEditText materialedittext, MiscInfoDebugActivity.UpdateVersionCodeDialogFragment updateversioncodedialogfragment)
    {
        fragment = updateversioncodedialogfragment;
        dialog = alertDialog;
        editText = materialedittext;
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        // The AlertDialog captured at construction is used rather than the DialogInterface
        // parameter, because only AlertDialog offers getButton.
        AlertDialog alertDialog = this.dialog;
        // Replacing the positive button's listener stops the automatic dismiss, so invalid input
        // keeps the dialog open.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new VersionCodeClickListener(alertDialog, editText, fragment));
    }
}
