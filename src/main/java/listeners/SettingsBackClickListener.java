/*
 * Closes the clipboard manager settings screen when its back button is tapped, by finishing the
 * activity held in target.
 */
package listeners;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/** Back button of the clipboard settings: closes them. */
public final class SettingsBackClickListener implements View.OnClickListener {
    public final ClipboardManagerSettingsActivity target;

    public SettingsBackClickListener(ClipboardManagerSettingsActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // finish() returns the user to the screen beneath settings in the back stack.
        target.finish();
    }
}
