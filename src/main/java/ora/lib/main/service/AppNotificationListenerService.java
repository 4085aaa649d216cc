/*
 * Passes the notification listener's lifecycle and notification callbacks on to a list of
 * ServiceLifecycleListener objects. onCreate fills the list with one DefaultServiceListener and
 * tells it the service was created. The connect, disconnect, destroy and posted-notification
 * callbacks then walk the same list in insertion order, passing either the service itself or the
 * posted StatusBarNotification. The list is created only in onCreate, so the other callbacks rely
 * on the platform calling it first.
 */
package ora.lib.main.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import servicelistener.ServiceLifecycleListener;

import notificationmonitor.DefaultServiceListener;

public class AppNotificationListenerService extends NotificationListenerService {
    /**
     * Holds raw objects, each cast to ServiceLifecycleListener at dispatch time, so any other type
     * added here fails with ClassCastException at the first callback.
     */
    public ArrayList services;
    @Override
    public final void onCreate() {
        super.onCreate();

        this.services = new ArrayList();
        DefaultServiceListener lockMonitorService = new DefaultServiceListener();
        this.services.add(lockMonitorService);
        ArrayList arrayList = this.services;
        // The size is read once before the loop, so a listener added while dispatching is not
        // called in this round.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).onServiceCreate(this);
        }
    }

    @Override
    public final void onDestroy() {
        // Listeners hear of the teardown before super.onDestroy runs, while the service is still
        // intact; onCreate uses the reverse order and notifies after super.
        ArrayList arrayList = this.services;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).onServiceDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        ArrayList arrayList = this.services;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).onListenerConnected(this);
        }
    }

    @Override
    public final void onListenerDisconnected() {
        // As with onDestroy, listeners are notified before the superclass handles the disconnect.
        ArrayList arrayList = this.services;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).onListenerDisconnected(this);
        }
        super.onListenerDisconnected();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // Every listener receives each posted notification, in the order the listeners were added.
        ArrayList arrayList = this.services;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).onNotificationPosted(sbn);
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        ArrayList arrayList = this.services;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ServiceLifecycleListener) listener).getClass();
        }
    }
}
