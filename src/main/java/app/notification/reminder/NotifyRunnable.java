/*
 * Runnable that posts a stored notification content under a fixed id on the mute reminder channel,
 * but only when the app is not in the foreground; otherwise it logs and posts nothing.
 */
package app.notification.reminder;

import android.content.Context;

import utils.PackageUtils;

import notification.model.NotificationContent;

public final class NotifyRunnable implements Runnable {
    public final Context context;
    public final NotificationContent info;
    public final int notificationId;

    public NotifyRunnable(int notificationId, Context context, NotificationContent info) {
        this.context = context;
        this.info = info;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        if (!PackageUtils.isAppInForeground(false)) {
            // The mute channel id makes doNotify clear sound and vibration on devices below
            // Android O.
            NotificationGenerator.doNotify(context.getApplicationContext(), info, notificationId,
                    "optimization_reminder_important_mute2");
        } else {
            NotificationGenerator.logger.debug("app in foreground, no need to notify");
        }
    }
}
