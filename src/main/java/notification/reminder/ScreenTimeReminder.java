/*
 * Supplies one rotating reminder's pieces: notification text, button, icons and the feature to
 * open, plus a type name, an id, a remote on/off flag, and the time it last fired. That time is
 * stored in the "notification_reminder" preferences, shared by all six reminders, each with its
 * own key. Its id is distinct from the other reminders' ids.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

/**
 * ScreenTime reminder, one of the reminder manager's rotation. Off unless the remote flag
 * "notify/IsScreenTimeNotificationEnabled" turns it on; then shown at most once per reminder interval, and its action
 * opens the "app_diary" feature.
 */
public final class ScreenTimeReminder extends IntervalReminder {
    public ScreenTimeReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        // The description goes before the title, because NotificationContent takes (content,
        // title) in that order.
        NotificationContent notificationContent = new NotificationContent(
                context.getString(R.string.notification_desc_screen_time), context.getString(R.string.notification_title_screen_time));
        notificationContent.buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.icon = R.drawable.keep_ic_notification_app_diary;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_app_diary_small;
        // The tag names the feature that a tap opens.
        notificationContent.tag = "app_diary";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "ScreenTime";
    }

    @Override
    public final int getNotificationId() {
        return 250605;
    }

    @Override
    public final boolean isEnabled() {
        // The reminder is off unless the remote flag is true; false is the fallback.
        return RemoteConfigController.getInstance().getBoolean("notify", "IsScreenTimeNotificationEnabled", false);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // The write goes through apply() in the background. Renaming this key would discard
            // the time already saved.
            preferences.edit().putLong("last_remind_screen_time_time", time).apply();
        }
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when nothing was saved, so a reminder that never fired counts as last fired at
        // time zero.
        return preferences == null ? 0L : preferences.getLong("last_remind_screen_time_time", 0L);
    }
}
