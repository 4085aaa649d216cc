package notificationmonitor;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.ThLogger;

import servicelistener.ServiceLifecycleListener;

/**
 * The app's listener on the notification listener service: keeps the service while it is
 * connected, so that notifications can be read and cancelled through it.
 */
public final class DefaultServiceListener implements ServiceLifecycleListener {
    private static final ThLogger logger = new ThLogger("DefaultServiceListener");
    public static volatile NotificationListenerService connectedService;

    @Override
    public void onServiceCreate(NotificationListenerService service) {
        logger.debug("==> onServiceCreate");
    }

    @Override
    public void onServiceDestroy(NotificationListenerService service) {
        logger.debug("==> onServiceDestroy");
        if (connectedService == service) {
            connectedService = null;
        }
    }

    @Override
    public void onListenerConnected(NotificationListenerService service) {
        logger.debug("==> onListenerConnected");
        connectedService = service;
    }

    @Override
    public void onListenerDisconnected(NotificationListenerService service) {
        logger.debug("==> onListenerDisconnected");
        if (connectedService == service) {
            connectedService = null;
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        logger.debug("notification posted: " + (sbn == null ? null : sbn.getPackageName()));
    }
}
