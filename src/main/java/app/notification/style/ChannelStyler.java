package app.notification.style;

import android.app.Notification;
import android.app.NotificationChannel;

/** The look of the reminder channels: their notifications show in full on the lock screen. */
public final class ChannelStyler {
    private ChannelStyler() {
    }

    public static void apply(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
