package app.notification.defaults;

import android.app.NotificationChannel;

/** Defaults of the muted reminder channel: no sound and no vibration. */
public final class ChannelDefaults {
    private ChannelDefaults() {
    }

    public static void apply(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
