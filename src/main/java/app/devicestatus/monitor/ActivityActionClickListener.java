/*
 * A click listener that runs one of four fixed actions on the activity it was built with, chosen
 * by the action code. The actions are opening the junk scan screen and logging a click event,
 * finishing the update dialog screen, finishing the notification settings screen, or switching a
 * settings title bar to view mode. The listener keeps only its two final fields, so every click on
 * the same instance repeats the same action.
 */
package app.devicestatus.monitor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import app.lifecycle.Analytics;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.telsara.ui.activity.TelsaRaSettingsActivity;

/**
 * The action code decides both the behaviour and which activity must be passed in. Code 0 needs
 * DeviceStatusActivity, 1 needs FlexibleUpdateByGpDialogActivity and 2 needs
 * NotificationSettingActivity. Any other code needs TelsaRaSettingsActivity. A wrong
 * pairing throws ClassCastException on click.
 */
public final class ActivityActionClickListener implements View.OnClickListener {
    public final int action;
    public final ThemedBaseActivity activity;

    public ActivityActionClickListener(ThemedBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ThemedBaseActivity themedBaseActivity = this.activity;
        switch (action) {
            case 0: {
                Context context = (DeviceStatusActivity) themedBaseActivity;
                int flag = DeviceStatusActivity.DEFAULT_FLAG;
                // The device status activity is the launch context, so the scan screen opens on
                // top of it in the same task.
                context.startActivity(new Intent(context, PrepareScanJunkActivity.class));
                // The event carries no parameters and is sent only after the launch call returns.
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
            }
            case 1:
                FlexibleUpdateByGpDialogActivity flexibleUpdateByGpDialogActivity = (FlexibleUpdateByGpDialogActivity) themedBaseActivity;
                int flag = FlexibleUpdateByGpDialogActivity.DEFAULT_FLAG;
                flexibleUpdateByGpDialogActivity.finish();
                return;
            case 2:
                NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) themedBaseActivity;
                int state = NotificationSettingActivity.DEFAULT_STATE;
                notificationSettingActivity.finish();
                return;
            // Every code other than 0 to 2, negative ones included, lands here and changes only
            // the title bar mode, finishing nothing.
            default:
                ((TelsaRaSettingsActivity) themedBaseActivity).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
        }
    }
}
