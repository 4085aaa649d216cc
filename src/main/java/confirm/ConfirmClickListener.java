/*
 * A dialog confirm handler that reaches the delete-all dialog's host activity and asks that
 * activity's presenter to clear all clipboard history.
 */
package confirm;

import android.content.DialogInterface;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Confirm button of the delete-all dialog (kind 1): clears the whole clipboard history. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int kind;

    public ConfirmClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored fragment must be a DeleteAllDialogFragment, or this cast throws.
        ClipboardManagerActivity activity = ((ClipboardManagerActivity.DeleteAllDialogFragment) fragment).getHostActivity();
        // When no host activity is returned, the click does nothing.
        if (activity != null) {
            activity.presenterDelegate.getPresenter().onClearAll();
        }
    }
}
