/*
 * Closes the break-in alert settings screen: a click on the bound view finishes the activity held
 * since construction.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertSettingCloseListener implements View.OnClickListener {
    public final BreakInAlertSettingActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public BreakInAlertSettingCloseListener(BreakInAlertSettingActivity breakInAlertSettingActivity) {
        this.activity = breakInAlertSettingActivity;
    }
}
