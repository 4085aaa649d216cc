/*
 * Reacts to the disguise lock toggle. It shows or hides the select-all and deselect-all title bar
 * items and swaps the status text. It also hides the content view while the lock is enabled,
 * persists the setting and logs an analytics event.
 */
package app.lock.listeners;

import android.view.View;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.lifecycle.Analytics;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import prefs.AppLockSettings;

public final class DisguiseLockToggleListener implements ThinkToggleButton.OnToggleChangedListener {
    public final DisguiseLockActivity activity;
    public final TextView statusView;
    public final View contentView;

    @Override
    public final void onToggleChanged(ThinkToggleButton thinkToggleButton, boolean isOn) {
        DisguiseLockActivity owner = this.activity;
        owner.selectAllItem.visible = isOn;
        owner.deselectAllItem.visible = isOn;
        // The items' visible flags are plain fields, so the title bar must be refreshed to redraw
        // them.
        owner.titleBar.refresh();
        statusView.setText(isOn ? R.string.enabled : R.string.disabled);
        // The content view is the inverse of the toggle: GONE when on and VISIBLE when off.
        contentView.setVisibility(isOn ? View.GONE : View.VISIBLE);
        // The choice is persisted through the settings singleton, so it outlives this screen.
        AppLockSettings.getInstance(owner).setDisguiseLockEnabled(isOn);
        if (isOn)
            Analytics.getInstance().logEvent("enable_disguise_lock", null);
        else
            Analytics.getInstance().logEvent("disable_disguise_lock", null);
    }

    public DisguiseLockToggleListener(DisguiseLockActivity activity,
                                      TextView textView,
                                      View view) {
        this.activity = activity;
        this.statusView = textView;
        this.contentView = view;
    }
}
