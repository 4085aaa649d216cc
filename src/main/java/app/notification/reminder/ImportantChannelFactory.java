/*
 * Builds a high-importance notification channel with the fixed id
 * "optimization_reminder_important" and the caller's display name; constructing it does not
 * register it with the system.
 */
package app.notification.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ImportantChannelFactory {
    public static NotificationChannel createImportantChannel(String name) {
        return new NotificationChannel("optimization_reminder_important",
                name, NotificationManager.IMPORTANCE_HIGH);
    }
}
