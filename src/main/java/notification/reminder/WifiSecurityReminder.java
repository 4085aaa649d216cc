/*
 * Supplies one rotating reminder's pieces: notification text, button, icons and the feature to
 * open, plus a type name, an id, a remote on/off flag, and its last fire time. The time is kept in
 * the "notification_reminder" preferences, which all six reminders share under separate keys. No
 * two of the six use the same id or key.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import notification.model.NotificationContent;

/**
 * WifiSecurity reminder, one of the reminder manager's rotation. Off unless the remote flag
 * "notify/IsWifiSecurityNotificationEnabled" turns it on; then shown at most once per reminder interval, and its action
 * opens the "wifi_security" feature.
 */
public final class WifiSecurityReminder extends IntervalReminder {
    public WifiSecurityReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final NotificationContent createContent() {
        // Arguments go description first, then title, to match NotificationContent(content,
        // title). Reversing them would swap heading and body text.
        NotificationContent notificationContent = new NotificationContent(
                context.getString(R.string.notification_desc_wifi_security), context.getString(R.string.notification_title_wifi_security));
        notificationContent.buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.icon = R.drawable.keep_img_notification_network_traffic_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_network_traffic_small;
        // A tap on this notification opens the feature named here.
        notificationContent.tag = "wifi_security";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "WifiSecurity";
    }

    @Override
    public final int getNotificationId() {
        return 250604;
    }

    @Override
    public final boolean isEnabled() {
        // Because the default is false, the reminder is disabled unless the remote value is true.
        return RemoteConfigController.getInstance().getBoolean("notify", "IsWifiSecurityNotificationEnabled", false);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply() saves the value asynchronously. Since the key is per reminder, changing it
            // forgets the stored time.
            preferences.edit().putLong("last_remind_wifi_security_time", time).apply();
        }
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 for a reminder that never fired, and also when the preferences are null.
        return preferences == null ? 0L : preferences.getLong("last_remind_wifi_security_time", 0L);
    }
}
