/*
 * Posts a junk-clean notification whose title counts the whole days since the last clean, falling
 * back to the install time when no clean is recorded. On top of IntervalReminder's checks, it
 * waits a full day after first install and a full day after the last clean time from MireRiaPrefs.
 * Its last reminder time is stored under last_remind_junk_clean_time.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import mireria.MireRiaPrefs;
import app.notification.reminder.ReminderSettings;
import cleaner.CleanRecorder;
import notification.model.NotificationContent;

public final class MireRiaReminder extends IntervalReminder {

    private static final ThLogger LOG = ThLogger.forClass(MireRiaReminder.class);

    public MireRiaReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            LOG.debug("Shouldn't remind because of min remind interval of the remind of MireRia.");
            return false;
        }

        // This one-day wait stacks with the base class's remote-configured post-install gap, and
        // both must pass, so whichever gap is longer applies.
        if (System.currentTimeMillis() - CleanRecorder.getFirstInstallTime(context) < 24 * 60 * 60 * 1000) {
            // 安装 1 天内，不提示。
            LOG.debug("Shouldn't remind because it is in 1 day after first install.");
            return false;
        }
        long nowTime = System.currentTimeMillis();
        long lastCleanTime = getLastCleanTime();
        long intervalOfLastCleanTime = nowTime - lastCleanTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // This uses the same window rule as the other types: only a clean between 0 and 86400000
        // ms ago blocks, and an unset time of 0 does not.
        if (intervalOfLastCleanTime > 0 && intervalOfLastCleanTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            LOG.debug("Shouldn't remind because of min clean interval of the last MireRia.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        long nowTime = System.currentTimeMillis();
        long lastCleanTime = getLastCleanTime();
        // The fallback reads install_time from the main preferences; if that is also unset,
        // lastCleanTime stays 0.
        if (lastCleanTime == 0L) {
            // never cleaned, count from the install time
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            lastCleanTime = preferences == null ? 0L : preferences.getLong("install_time", 0L);
        }
        long interval = nowTime - lastCleanTime;
        final long DAY = 24 * 60 * 60 * 1000;
        // Integer division floors the interval to whole days, so 3.5 days (302400000 ms) gives 3.
        // An interval under a day, or a negative one, gives 0 or less and is raised to 1, so the
        // count is at least 1.
        int days = (int) (interval / DAY);
        if (days <= 0) {
            days = 1;
        }
        int quantity = days;
        Context context = this.context;
        Resources resources = context.getResources();
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, and the result is parsed as HTML.
        Spanned title = Html.fromHtml(resources.getQuantityString(R.plurals.notification_title_need_clean, quantity, quantity));
        String desc = context.getString(R.string.notification_desc_junk_clean);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.btn_notification_clean);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_img_notification_clean_logo;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_junk_clean_small;
        notificationContent.tag = "junk_clean";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "MireRia";
    }

    @Override
    public final int getNotificationId() {
        return 180813;
    }

    @Override
    public final boolean isEnabled() {
        // Same switch as ElviFen and QuanoNex.
        return ReminderSettings.isMireRiaReminderEnabled(context);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        editor.putLong("last_remind_junk_clean_time", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Unlike the other types, the default here is -1; currentTime - (-1) still exceeds the
        // default one-day interval, so an unset value lets the first reminder through.
        long result = preferences == null ? -1 : preferences.getLong("last_remind_junk_clean_time", -1L);
        return result;
    }

    private long getLastCleanTime() {
        return MireRiaPrefs.getLastCleanTime(context);
    }
}
