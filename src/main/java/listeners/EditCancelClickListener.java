/*
 * Dismisses the edit dialog when cancel is pressed; the stored fragment is not used, and the clip
 * and the typed text are left unchanged.
 */
package listeners;

import android.content.DialogInterface;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Cancel button of the edit-clip dialog: closes it unchanged. */
public final class EditCancelClickListener implements DialogInterface.OnClickListener {
    public final ClipboardManagerActivity.EditClipDialogFragment fragment;

    public EditCancelClickListener(ClipboardManagerActivity.EditClipDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
