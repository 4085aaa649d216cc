package notificationmonitor;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.ThLogger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import servicelistener.ServiceLifecycleListener;

import x80.TelsaRaAllCompleteEvent;
import x80.TelsaRaCompleteEvent;
import x80.TelsaRaDisabledEvent;
import x80.TelsaRaEnabledEvent;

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
        NotificationListenerService service = connectedService;
        // The notification cleaner takes the junk notifications it is set to clean.
        if (service != null && sbn != null) {
            ora.lib.telsara.business.JunkNotificationInterceptor.intercept(service, sbn);
        }
    }

    // The notification cleaner's events (named in app.eventbus.AppEventBusIndex): the listener
    // only traces them; the service keeps running whether the cleaner is on or off.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelsaRaComplete(TelsaRaCompleteEvent event) {
        logger.debug("==> onTelsaRaComplete");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelsaRaAllComplete(TelsaRaAllCompleteEvent event) {
        logger.debug("==> onTelsaRaAllComplete");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelsaRaEnabled(TelsaRaEnabledEvent event) {
        logger.debug("==> onTelsaRaEnabled");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTelsaRaDisabled(TelsaRaDisabledEvent event) {
        logger.debug("==> onTelsaRaDisabled");
    }
}
