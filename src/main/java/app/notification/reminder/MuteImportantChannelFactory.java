/*
 * Builds a high-importance channel with the id "optimization_reminder_important_mute2", which
 * NotifyRunnable posts to and which NotificationGenerator mutes per notification below Android O.
 */
package app.notification.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class MuteImportantChannelFactory {
    public static NotificationChannel createMuteImportantChannel(String name) {
        return new NotificationChannel("optimization_reminder_important_mute2",
                name, NotificationManager.IMPORTANCE_HIGH);
    }
}
