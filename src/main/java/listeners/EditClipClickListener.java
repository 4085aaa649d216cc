/*
 * Opens the edit dialog for the current clip and passes the clip's text through the fragment's
 * arguments under "current_clip_content".
 */
package listeners;

import android.view.View;

import android.os.Bundle;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Edit button of the current clip: opens the edit dialog with the clip's text. */
public final class EditClipClickListener implements View.OnClickListener {
    public final ClipboardManagerActivity target;

    public EditClipClickListener(ClipboardManagerActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // With no current clip there is no text to edit, so no dialog opens.
        if (target.mCurrentClip == null) {
            return;
        }
        ClipboardManagerActivity.EditClipDialogFragment fragment = new ClipboardManagerActivity.EditClipDialogFragment();
        // Arguments in a Bundle survive the fragment being recreated, which constructor parameters
        // would not.
        Bundle args = new Bundle();
        args.putString("current_clip_content", target.mCurrentClip.text);
        fragment.setArguments(args);
        fragment.showDialog(target, "EditClipDialogFragment");
    }
}
