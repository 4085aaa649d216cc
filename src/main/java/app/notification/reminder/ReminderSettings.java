/*
 * Looks up per-feature reminder switches in the "notification_reminder" preference store. Each
 * method reads a remote-config boolean under "notify", which defaults to false. It passes that
 * value as the default for a locally stored flag.
 */
package app.notification.reminder;

import android.content.Context;

import prefs.PrefsStore;
import app.remoteconfig2.RemoteConfigController;

public final class ReminderSettings {
    public static final PrefsStore reminderPrefs = new PrefsStore("notification_reminder");

    public static boolean isMireRiaReminderEnabled(Context context) {
        boolean isRemoteEnabled = RemoteConfigController.getInstance().getBoolean(
                "notify", "IsMireRiaNotificationEnabled", false);
        // The stored key here is "remind_junk_clean_enabled".
        return reminderPrefs.getBooleanFlag(context, "remind_junk_clean_enabled", isRemoteEnabled);
    }

    public static boolean isMediaCompressReminderEnabled(Context context) {
        boolean isRemoteEnabled = RemoteConfigController.getInstance().getBoolean(
                "notify", "IsMediaCompressNotificationEnabled", false);
        // Media compression uses the key "remind_media_compress_enabled", which is separate from
        // the switch above.
        return reminderPrefs.getBooleanFlag(context, "remind_media_compress_enabled", isRemoteEnabled);
    }
}
