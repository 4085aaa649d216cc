/*
 * Handles the confirm button of the dialog that turns the notification toolbar off. It finds the
 * dialog's host activity, stores the toolbar as disabled, stops the toolbar service and then
 * refreshes the activity's toggle list.
 */
package settingactions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import ora.lib.toolbar.service.ToolbarService;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;

import services.ServiceStarter;

/**
 * "Turn off" in the dialog that confirms switching the notification toolbar off: saves the setting
 * off, stops the toolbar service and shows the settings again.
 */
public final class TurnOffClickListener implements DialogInterface.OnClickListener {
    public final ToolbarSettingActivity.ConfirmDisableDialogFragment fragment;

    public TurnOffClickListener(ToolbarSettingActivity.ConfirmDisableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolbarSettingActivity activity = fragment.getHostActivity();
        // With no host activity, nothing is saved or stopped.
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("notification_toolbar_enabled", false);
            // apply writes the change in the background, so the click is not held up by disk work.
            editor.apply();
        }
        // The starter's serviceClass is cleared before the service is stopped.
        ServiceStarter.getInstance(activity).serviceClass = null;
        activity.stopService(new Intent(activity, ToolbarService.class));
        // Refreshing comes last, once the saved setting and the service have both been changed.
        activity.refreshToggleList();
    }
}
