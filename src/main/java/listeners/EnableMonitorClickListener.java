/*
 * Records in the "clipboard_manager" preferences that clipboard history is on, starts monitoring
 * through the usage tracker and hides the enable prompt.
 */
package listeners;

import android.content.Context;
import android.view.View;

import android.content.SharedPreferences;

import clipboard.controller.AppUsageTracker;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;

/** Enable button of the clipboard manager: turns the clipboard history on and hides the prompt. */
public final class EnableMonitorClickListener implements View.OnClickListener {
    public final ClipboardManagerActivity target;

    public EnableMonitorClickListener(ClipboardManagerActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = target.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE).edit();
        // The stored flag keeps the choice after this screen closes; monitoring itself starts at
        // once on the next line.
        editor.putBoolean("clipboard_manager_enabled", true);
        editor.apply();
        AppUsageTracker.getInstance(target).startMonitoring();
        // GONE also frees the prompt's space in the layout, which INVISIBLE would not.
        target.enableLayout.setVisibility(View.GONE);
    }
}
