/*
 * Posts a photo-compression suggestion. It must pass IntervalReminder's checks, and it then pauses
 * for one day after the time stored under current_last_photo_compress_time in the photo_compressor
 * preferences. It keeps its own last reminder time under last_remind_photo_compressor, so it is
 * throttled separately from the other types.
 */
package notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.notification.reminder.ReminderSettings;
import notification.model.NotificationContent;

public final class JalriViaReminder extends IntervalReminder {

    private static final ThLogger LOG = new ThLogger("PhotoCompressorNotificationRemindItem");

    public JalriViaReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public final boolean shouldRemind() {
        // The base check covers the switch, the post-install gap and this type's interval; a false
        // from any of them ends here.
        boolean shouldRemind = super.shouldRemind();
        if (!shouldRemind) {
            LOG.debug("Shouldn't remind because of min remind interval of the remind of photo compress.");
            return false;
        }

        // 1 天内压缩图片，则不再提示
        long nowTime = System.currentTimeMillis();
        long lastCompressTime = getLastCompressTime();
        long intervalOfLastCompressTime = nowTime - lastCompressTime;
        long maxInterval = 24 * 60 * 60 * 1000;
        // Example: a compression 2 hours ago gives 7200000 ms, inside the 86400000 ms window, so
        // there is no reminder; a stored 0 gives the full epoch time and passes.
        if (intervalOfLastCompressTime > 0 && intervalOfLastCompressTime < maxInterval) {
            // do not remind in a short time, for 1 day.
            LOG.debug("Shouldn't remind because of min clean interval of the last compress time.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationContent createContent() {
        Context context = this.context;
        // The description is left empty, and the suggestion text is passed as the title.
        String desc = "";
        String title = context.getString(R.string.compress_photos_to_save_space);

        NotificationContent notificationContent = new NotificationContent(desc, title);
        String buttonText = context.getString(R.string.th_try);
        notificationContent.buttonText = buttonText;
        notificationContent.icon = R.drawable.keep_ic_notification_photo_compressor;
        notificationContent.smallIcon = R.drawable.keep_ic_notification_photo_compressor_small;
        notificationContent.tag = "photo_compress";
        return notificationContent;
    }

    @Override
    public final String getTypeName() {
        return "JalriVia";
    }

    @Override
    public final int getNotificationId() {
        return 230410;
    }

    @Override
    public final boolean isEnabled() {
        // Shares the media-compress switch with GarveVel, so turning it off stops both.
        return ReminderSettings.isMediaCompressReminderEnabled(context);
    }

    @Override
    public final void setLastRemindTime(long time) {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor == null) {
            return;
        }
        // Written by recordRemind after a successful post; this key is separate from GarveVel's,
        // so the two intervals run independently.
        editor.putLong("last_remind_photo_compressor", time);
        editor.apply();
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Returns 0 when unset, so the first reminder of this type is not blocked by the interval.
        long result = preferences == null ? 0L : preferences.getLong("last_remind_photo_compressor", 0L);
        return result;
    }

    private long getLastCompressTime() {
        // Reads from the photo_compressor preference file rather than notification_reminder, and
        // returns 0 when unset.
        SharedPreferences preferences = context.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        long result = preferences == null ? 0 : preferences.getLong("current_last_photo_compress_time", 0L);
        return result;
    }
}
