package toolbartasks;

import android.app.NotificationChannel;

/** Turns off the notification light for the toolbar's notification channel. */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static void apply(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
