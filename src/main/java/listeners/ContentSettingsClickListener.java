/*
 * Starts the clipboard settings screen from the clip detail screen with an explicit intent,
 * leaving the detail screen on the back stack so back returns to it.
 */
package listeners;

import android.view.View;

import android.content.Intent;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/** Settings button of the clip detail screen: opens the clipboard settings. */
public final class ContentSettingsClickListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity target;

    public ContentSettingsClickListener(ClipboardManagerContentActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // No intent flags are set, so each click starts a new settings screen.
        target.startActivity(new Intent(target, ClipboardManagerSettingsActivity.class));
    }
}
