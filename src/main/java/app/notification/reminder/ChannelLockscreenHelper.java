/*
 * Sets the given notification channel's lockscreen visibility to public, so its notifications show
 * their full content while the device is locked.
 */
package app.notification.reminder;

import android.app.Notification;
import android.app.NotificationChannel;

public final class ChannelLockscreenHelper {
    public static void setPrivateLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
