package reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import antivirus.security.clean.master.battery.ora.R;
import notification.model.NotificationContent;
import notification.reminder.NotificationReminder;

/**
 * The virus pattern update reminder: tells the user that the antivirus may have new virus patterns
 * and offers a scan (the notification opens the antivirus). Off when the user turned off the
 * antivirus reminders.
 */
public final class ConfigKey extends NotificationReminder {

    public ConfigKey(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public NotificationContent createContent() {
        NotificationContent content = new NotificationContent(
                context.getString(R.string.notification_desc_virus_pattern_update),
                Html.fromHtml(context.getString(R.string.notification_title_virus_pattern_update)));
        content.buttonText = context.getString(R.string.btn_notification_scan);
        content.icon = R.drawable.ic_vector_scan_virus_shield;
        content.smallIcon = R.drawable.ic_vector_scan_virus_shield;
        content.tag = "antivirus";
        return content;
    }

    @Override
    public String getTypeName() {
        return "VirusPatternUpdate";
    }

    @Override
    public int getNotificationId() {
        return 230421;
    }

    @Override
    public boolean isEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        return prefs == null || prefs.getBoolean("virus_pattern_update_reminder_enabled", true);
    }
}
