/*
 * Calls finish() on the clipboard manager screen, returning to the screen that opened it; nothing
 * is saved first.
 */
package listeners;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Back button of the clipboard manager: closes it. */
public final class ManagerBackClickListener implements View.OnClickListener {
    public final ClipboardManagerActivity target;

    public ManagerBackClickListener(ClipboardManagerActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.finish();
    }
}
