/*
 * Supplies one rotating reminder's pieces: notification text, button, icons and the feature to
 * open, plus a type name, an id, a remote on/off flag, and the time it last fired. That time is
 * kept in the shared "notification_reminder" preferences under its own key. It reuses the Cache
 * reminder's icons and target, with its own text, id and key.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

/**
 * MemoryBoost reminder, one of the reminder manager's rotation. Off unless the remote flag
 * "notify/IsMemoryBoostNotificationEnabled" turns it on; then shown at most once per reminder interval, and its action
 * opens the "junk_clean" feature.
 */
public final class MemoryBoostReminder extends IntervalReminder {
    public MemoryBoostReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        // The description comes first and the title second, per NotificationContent(content,
        // title). Swapping them shows the description as the heading.
        NotificationContent notificationContent = new NotificationContent(
                context.getString(R.string.notification_desc_memory_boost), context.getString(R.string.notification_title_memory_boost));
        notificationContent.buttonText = context.getString(R.string.btn_notification_clean);
        notificationContent.icon = R.drawable.keep_img_notification_clean_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_junk_clean_small;
        // The junk-clean target is shared with CacheReminder.
        notificationContent.tag = "junk_clean";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "MemoryBoost";
    }

    @Override
    public final int getNotificationId() {
        return 250603;
    }

    @Override
    public final boolean isEnabled() {
        // The default of false keeps this reminder off until the remote flag says true.
        return RemoteConfigController.getInstance().getBoolean("notify", "IsMemoryBoostNotificationEnabled", false);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply() stores the value without blocking. A different key here would lose the saved
            // time.
            preferences.edit().putLong("last_remind_memory_boost_time", time).apply();
        }
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 if the reminder has never fired or the preferences are unavailable.
        return preferences == null ? 0L : preferences.getLong("last_remind_memory_boost_time", 0L);
    }
}
