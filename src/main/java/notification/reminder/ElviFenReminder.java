/*
 * Posts a notification built from the big-file strings. It must pass IntervalReminder's checks,
 * and it then pauses for one day after the time stored under last_entered_big_files_time in the
 * big_files preferences. Its own last reminder time lives in the notification_reminder preferences
 * under last_remind_big_files_time. That key is separate from those of the other types, so each
 * type measures its own interval.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.notification.reminder.ReminderSettings;
import notification.model.NotificationContent;

public final class ElviFenReminder extends IntervalReminder {

    private static final ThLogger LOG = new ThLogger("ElviFenNotificationRemindItem");

    public ElviFenReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        // The base check covers the enabled switch, the remote-configured gap after install and
        // this type's remind interval; a false from any of them stops here.
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            LOG.debug("Shouldn't remind because of min remind interval of the remind of ElviFen.");
            return false;
        }

        // 1 天内进入过大文件清理，则不再提示
        long nowTime = System.currentTimeMillis();
        long lastBigFileTime = getLastEnterElviFenTime();
        long intervalOfLastBigFileTime = nowTime - lastBigFileTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // A stored 0 (never entered) gives an interval equal to the current epoch time, far past a
        // day, so it does not block, and a timestamp later than now gives a negative interval that
        // does not block either. Example: entered 3 hours ago gives 10800000 ms, which is below
        // 86400000, so there is no reminder.
        if (intervalOfLastBigFileTime > 0 && intervalOfLastBigFileTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            LOG.debug("Shouldn't remind because of min clean interval of the last entered ElviFen.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        Resources resources = context.getResources();
        // The title resource contains HTML markup, so it is parsed into a Spanned.
        Spanned title = Html.fromHtml(resources.getString(R.string.notification_title_big_files));
        String desc = context.getString(R.string.notification_desc_big_files);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.btn_notification_clean);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_img_notification_big_files_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_big_files_small;
        notificationContent.tag = "big_files";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "ElviFen";
    }

    @Override
    public final int getNotificationId() {
        return 230308;
    }

    @Override
    public final boolean isEnabled() {
        // Shares the junk-clean switch, so turning it off also stops the MireRia and
        // QuanoNex reminders.
        return ReminderSettings.isMireRiaReminderEnabled(context);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        editor.putLong("last_remind_big_files_time", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, which the base interval check treats as long overdue.
        long result = preferences == null ? 0L : preferences.getLong("last_remind_big_files_time", 0L);
        return result;
    }

    /**
     * Reads from the big_files preference file rather than notification_reminder, and returns 0
     * when the key is unset.
     */
    private long getLastEnterElviFenTime() {
        SharedPreferences preferences = context.getSharedPreferences("big_files", Context.MODE_PRIVATE);
        long result = preferences == null ? 0 : preferences.getLong("last_entered_big_files_time", 0L);
        return result;
    }
}
