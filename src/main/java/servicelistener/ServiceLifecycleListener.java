package servicelistener;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/** Told about the notification listener service's life and the notifications it sees. */
public interface ServiceLifecycleListener {
    void onServiceCreate(NotificationListenerService service);

    void onServiceDestroy(NotificationListenerService service);

    void onListenerConnected(NotificationListenerService service);

    void onListenerDisconnected(NotificationListenerService service);

    void onNotificationPosted(StatusBarNotification sbn);
}
