/*
 * Supplies one rotating reminder's pieces: notification text, button, icons and the feature to
 * open, plus a type name, an id, a remote on/off flag, and the time it last fired. That time is
 * stored in the "notification_reminder" preferences, which the six reminders share, each under its
 * own key. Its id differs from the other five reminders' ids.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

/**
 * BatteryOptimize reminder, one of the reminder manager's rotation. Off unless the remote flag
 * "notify/IsBatteryOptimizeNotificationEnabled" turns it on; then shown at most once per reminder interval, and its action
 * opens the "battery_info" feature.
 */
public final class BatteryOptimizeReminder extends IntervalReminder {
    public BatteryOptimizeReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        // The description is passed first and the title second, matching
        // NotificationContent(content, title). Reversing them swaps heading and body.
        NotificationContent notificationContent = new NotificationContent(
                context.getString(R.string.notification_desc_battery_optimize), context.getString(R.string.notification_title_battery_optimize));
        notificationContent.buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.icon = R.drawable.keep_ic_notification_battery_info;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_battery_info_small;
        // A tap opens the feature named by this tag.
        notificationContent.tag = "battery_info";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "BatteryOptimize";
    }

    @Override
    public final int getNotificationId() {
        return 250606;
    }

    @Override
    public final boolean isEnabled() {
        // The reminder stays off unless the remote flag is true, because false is the default.
        return RemoteConfigController.getInstance().getBoolean("notify", "IsBatteryOptimizeNotificationEnabled", false);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // The write is asynchronous through apply(). Changing this key would orphan the
            // previously stored time.
            preferences.edit().putLong("last_remind_battery_optimize_time", time).apply();
        }
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Yields 0 if the reminder never fired, and also if the preferences are missing.
        return preferences == null ? 0L : preferences.getLong("last_remind_battery_optimize_time", 0L);
    }
}
