/*
 * Reads the dialog's edited text and passes it, together with the screen's current clip, to the
 * clipboard presenter as a rename.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Apply button of the edit-clip dialog: stores the edited text as the current clip. */
public final class EditApplyClickListener implements DialogInterface.OnClickListener {
    public final ClipboardManagerActivity.EditClipDialogFragment fragment;
    public final EditText editText;

    public EditApplyClickListener(ClipboardManagerActivity.EditClipDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClipboardManagerActivity activity = fragment.getHostActivity();
        // Without a host screen or a current clip there is nothing to rename, so the edit is
        // dropped.
        if (activity == null || activity.mCurrentClip == null) {
            return;
        }
        // The text is taken as typed, so an empty field is passed on as an empty string.
        activity.presenterDelegate.getPresenter().onItemRenamed(activity.mCurrentClip, editText.getText().toString());
    }
}
