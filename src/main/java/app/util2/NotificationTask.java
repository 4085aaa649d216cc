package app.util2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.core.AppConfig;
import app.core.ThLogger;

/**
 * Run a while after the notification settings were opened for the user: logs whether the app may
 * now post notifications.
 */
public final class NotificationTask implements Runnable {
    static final ThLogger LOG = new ThLogger("NotificationTask");

    @Override
    public void run() {
        Context context = AppConfig.context;
        if (context == null) {
            return;
        }
        LOG.debug("Notifications enabled: " + NotificationManagerCompat.from(context).areNotificationsEnabled());
    }
}
