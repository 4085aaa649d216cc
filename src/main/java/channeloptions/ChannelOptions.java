package channeloptions;

import android.app.NotificationChannel;

/** Turns off vibration and the launcher badge for the toolbar's notification channel. */
public final class ChannelOptions {
    private ChannelOptions() {
    }

    public static void apply(NotificationChannel channel) {
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }
}
