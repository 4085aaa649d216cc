/*
 * Supplies one rotating reminder's pieces: notification text, button, icons and the feature to
 * open, plus a type name, an id, a remote on/off flag, and the time it last fired. That time is
 * kept in the "notification_reminder" preferences, which all six reminders share under separate
 * keys. The shown overrides only answer questions; none decides when to post.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

/**
 * AppUnused reminder, one of the reminder manager's rotation. Off unless the remote flag
 * "notify/IsAppUnusedNotificationEnabled" turns it on; then shown at most once per reminder interval, and its action
 * opens the "app_manager" feature.
 */
public final class AppUnusedReminder extends IntervalReminder {
    public AppUnusedReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        // The description comes first and the title second, matching NotificationContent(content,
        // title). Swapping them would show the description as the heading.
        NotificationContent notificationContent = new NotificationContent(
                context.getString(R.string.notification_desc_app_unused), context.getString(R.string.notification_title_app_unused));
        notificationContent.buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.icon = R.drawable.keep_img_notification_big_files_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_big_files_small;
        // The tag selects the feature a tap opens.
        notificationContent.tag = "app_manager";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "AppUnused";
    }

    @Override
    public final int getNotificationId() {
        return 250602;
    }

    @Override
    public final boolean isEnabled() {
        // The last argument is the default, so the reminder is off unless the flag is explicitly
        // true.
        return RemoteConfigController.getInstance().getBoolean("notify", "IsAppUnusedNotificationEnabled", false);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply() writes in the background. The key is specific to this reminder, so renaming
            // it loses the stored time.
            preferences.edit().putLong("last_remind_app_unused_time", time).apply();
        }
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, so a reminder that never fired looks as if it last
        // fired at time zero.
        return preferences == null ? 0L : preferences.getLong("last_remind_app_unused_time", 0L);
    }
}
