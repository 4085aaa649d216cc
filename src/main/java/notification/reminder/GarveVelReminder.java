/*
 * Posts a notification built from the photo-privacy strings. It must pass IntervalReminder's
 * checks, and it then pauses for one day after the time stored under last_enter_photo_privacy_time
 * in the photo_privacy preferences. Its own last reminder time is recorded under
 * last_remind_photo_privacy_time in notification_reminder.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.notification.reminder.ReminderSettings;
import notification.model.NotificationContent;

public final class GarveVelReminder extends IntervalReminder {

    private static final ThLogger LOG = new ThLogger("GarveVelNotificationRemindItem");

    public GarveVelReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            LOG.debug("Shouldn't remind because of min remind interval of the remind of photo privacy.");
            return false;
        }

        // 1 天内进入过照片隐私，则不再提示
        long nowTime = System.currentTimeMillis();
        long lastPrivacyTime = getLastPrivacyTime();
        long intervalOfLastPrivacyTime = nowTime - lastPrivacyTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // Only an interval strictly between 0 and one day (86400000 ms) blocks; an unset time of
        // 0, or a time ahead of the clock, lets the reminder through. Example: a last visit 25
        // hours ago gives 90000000 ms, which is past the limit, so it passes.
        if (intervalOfLastPrivacyTime > 0 && intervalOfLastPrivacyTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            LOG.debug("Shouldn't remind because of min clean interval of the last privacy time.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        // The description is left empty and the message goes in the title slot instead.
        String desc = "";
        String title = context.getString(R.string.desc_photo_privacy);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.th_try);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_ic_notification_photo_privacy;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_photo_privacy_small;
        notificationContent.tag = "photo_privacy";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "GarveVel";
    }

    @Override
    public final int getNotificationId() {
        return 250515;
    }

    @Override
    public final boolean isEnabled() {
        // Uses the media-compress switch, so turning it off also stops JalriVia.
        return ReminderSettings.isMediaCompressReminderEnabled(context);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getLastRemindTime call right after sees the new value.
        editor.putLong("last_remind_photo_privacy_time", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        long result = preferences == null ? 0L : preferences.getLong("last_remind_photo_privacy_time", 0L);
        // Returns 0 when unset, so the first reminder is not held back by the interval.
        return result;
    }

    private long getLastPrivacyTime() {
        // Reads from the photo_privacy preference file, which is separate from
        // notification_reminder; a missing value reads as 0.
        SharedPreferences preferences = context.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        long result = preferences == null ? 0 : preferences.getLong("last_enter_photo_privacy_time", 0L);
        return result;
    }
}
