/*
 * Passing null for both the sound and the audio attributes leaves the channel silent.
 */
package channelsetup;

import android.app.NotificationChannel;

/** Mutes the toolbar's notification channel. */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void apply(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
