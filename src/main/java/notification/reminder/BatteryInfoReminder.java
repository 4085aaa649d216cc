/*
 * Posts a battery-state notification whose title depends on the state given at construction. It is
 * throttled by the shared IntervalReminder rules plus a five-minute quiet period after install.
 * The on/off switch is a local preference that falls back to a remote-config flag. The last
 * reminder time is kept in the notification_reminder preferences, so the interval survives
 * restarts.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.remoteconfig2.RemoteConfigController;
import cleaner.CleanRecorder;
import notification.model.NotificationContent;

public final class BatteryInfoReminder extends IntervalReminder {

    // 1: charging full, 2: draining
    private final int state;

    /**
     * cancelPrevious is fixed at true here, so a new battery notification replaces the earlier one
     * with the same id; only the state comes from the caller.
     */
    public BatteryInfoReminder(Context context, int state) {
        super(context, true);
        this.state = state;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        String title = null;
        if (state == 1) {
            title = context.getResources().getString(R.string.battery_info_notification_title_charging_full);
        } else if (state == 2) {
            title = context.getResources().getString(R.string.battery_info_notification_title_draining);
        } else {
            // Any state other than 1 or 2 returns null, and notifyIfAllowed then returns false
            // without posting or sending analytics.
            return null;
        }

        String content = context.getResources().getString(R.string.battery_info_notification_comment_common);

        NotificationContent notificationContent = new NotificationContent(content, title);
        String buttonText = context.getString(R.string.check);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_ic_notification_battery_info;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_battery_info_small;
        notificationContent.tag = "battery_info";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "BatteryInfo";
    }

    @Override
    public final int getNotificationId() {
        return 230613;
    }

    @Override
    public final boolean isEnabled() {
        boolean defaultValue = RemoteConfigController.getInstance().getBoolean("notify", "IsBatteryNotificationEnabled", false);
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // The local preference decides once it has been written; until then the remote flag
        // decides, and it defaults to false.
        boolean result = preferences == null ? defaultValue : preferences.getBoolean("remind_battery_info_enabled", defaultValue);
        return result;
    }

    @Override
    public final boolean shouldRemind() {
        if (!super.shouldRemind()) {
            return false;
        }
        long installTime = CleanRecorder.getFirstInstallTime(context);
        long nowTime = System.currentTimeMillis();
        // Example: 5 * 60 * 1000 = 300000 ms, so a device installed four minutes ago (240000 ms)
        // is skipped. This runs after the base check, which has already applied its own
        // remote-configured post-install gap.
        if (nowTime - installTime < 5 * 60 * 1000) {
            // do not send battery info in 5 minutes since the app installed.
            return false;
        }
        return true;
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        editor.putLong("last_remind_battery_info", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        long result = preferences == null ? 0L : preferences.getLong("last_remind_battery_info", 0L);
        return result;
    }
}
