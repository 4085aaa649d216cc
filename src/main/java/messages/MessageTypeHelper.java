package messages;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import x40.AdFreeChecker;

/**
 * Which side message the home screen shows: 0 the premium offer (to users who are not ad-free), 1
 * "enable notifications" (when notifications are off), -1 none. A message the user closed stays
 * away for {@link #CLOSED_HIDE_MILLIS}.
 */
public final class MessageTypeHelper {
    /** How long a closed side message stays hidden: 3 days. */
    public static final long CLOSED_HIDE_MILLIS = 259200000L;

    private MessageTypeHelper() {
    }

    public static int getMessageType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long premiumClosed = prefs == null ? 0L : prefs.getLong("close_premium_side_message_time", 0L);
        if (!AdFreeChecker.isAdFree() && now - premiumClosed > CLOSED_HIDE_MILLIS) {
            return 0;
        }
        long notificationClosed = prefs == null ? 0L
                : prefs.getLong("close_enable_notification_side_message_time", 0L);
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()
                && now - notificationClosed > CLOSED_HIDE_MILLIS) {
            return 1;
        }
        return -1;
    }
}
