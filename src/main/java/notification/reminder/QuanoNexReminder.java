/*
 * Posts a file-shredder notification. It must pass IntervalReminder's checks, and it then pauses
 * for one day after the time stored under last_enter_file_shredder_time in the file_shredder
 * preferences. Its last reminder time has its own key, last_remind_file_shredder_time, so its
 * interval is measured apart from the other types.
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

public final class QuanoNexReminder extends IntervalReminder {

    private static final ThLogger LOG = new ThLogger("QuanoNexNotificationRemindItem");

    public QuanoNexReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        // The base check includes isEnabled, the post-install gap and this type's interval; a
        // false from any of them stops here.
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            LOG.debug("Shouldn't remind because of min remind interval of the remind of QuanoNex.");
            return false;
        }

        // 1 天内进入过文件粉碎，则不再提示
        long nowTime = System.currentTimeMillis();
        long lastQuanoNexTime = getLastEnterQuanoNexTime();
        long intervalOfLastQuanoNexTime = nowTime - lastQuanoNexTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // Example: an entry 30 minutes ago gives 1800000 ms, inside the one-day window, so there
        // is no reminder; a stored 0 or a timestamp ahead of the clock passes.
        if (intervalOfLastQuanoNexTime > 0 && intervalOfLastQuanoNexTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            LOG.debug("Shouldn't remind because of min clean interval of the last entered QuanoNex.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        Resources resources = context.getResources();
        // The title resource is parsed as HTML into a Spanned.
        Spanned title = Html.fromHtml(resources.getString(R.string.notification_title_file_shredder));
        String desc = context.getString(R.string.notification_desc_file_shredder);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.btn_notification_check);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_ic_notification_file_shredder;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_file_shredder_small;
        notificationContent.tag = "file_shredder";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "QuanoNex";
    }

    @Override
    public final int getNotificationId() {
        // notifyIfAllowed uses this fixed id both to post and, when cancelPrevious is set, to
        // cancel the earlier notification.
        return 250530;
    }

    @Override
    public final boolean isEnabled() {
        // Uses the same junk-clean switch as MireRia and ElviFen, so one setting controls all
        // three.
        return ReminderSettings.isMireRiaReminderEnabled(context);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        // Written by recordRemind only after a successful post, so a failed post leaves the
        // interval running from the previous reminder.
        editor.putLong("last_remind_file_shredder_time", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when unset, so the first reminder is not held back by the interval.
        long result = preferences == null ? 0L : preferences.getLong("last_remind_file_shredder_time", 0L);
        return result;
    }

    private long getLastEnterQuanoNexTime() {
        // Reads from the file_shredder preference file, not notification_reminder, and returns 0
        // when unset.
        SharedPreferences preferences = context.getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
        long result = preferences == null ? 0 : preferences.getLong("last_enter_file_shredder_time", 0L);
        return result;
    }
}
