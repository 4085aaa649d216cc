/*
 * A process-wide singleton that collects storage monitor callbacks. The first addCallback
 * registers one screen on and off receiver with the application context. On each broadcast, the
 * receiver copies the callbacks under the instance lock, then calls onStartMonitor for screen on
 * and onStopMonitor otherwise. Callbacks can only be added.
 */
package packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import events.StorageEvents;

import java.util.ArrayList;

/**
 * Tells its callbacks to stop storage monitoring when the screen goes off and to start it again
 * when the screen comes on.
 */
public final class StorageEventSource {
    private static volatile StorageEventSource instance;

    public final Context context;
    private final ArrayList<StorageEvents.StorageMonitorCallback> callbacks = new ArrayList<>();
    private boolean registered;

    private StorageEventSource(Context context) {
        // Keeping the application context stops this singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on a volatile field builds only one instance. The context from the
     * first call is used, and later contexts are ignored.
     */
    public static StorageEventSource getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageEventSource.class) {
                if (instance == null) {
                    instance = new StorageEventSource(context);
                }
            }
        }
        return instance;
    }

    public synchronized void addCallback(StorageEvents.StorageMonitorCallback callback) {
        callbacks.add(callback);
        // The flag limits this to one receiver. Without it, each added callback would register
        // another receiver, and every callback would fire once per receiver.
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new ScreenReceiver(), filter);
        }
    }

    private final class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            ArrayList<StorageEvents.StorageMonitorCallback> copy;
            // The copy is taken under the same lock as addCallback, so a callback added during a
            // broadcast cannot disturb the loop.
            synchronized (StorageEventSource.this) {
                copy = new ArrayList<>(callbacks);
            }
            // Only screen on and screen off are in the filter, so any action that is not screen on
            // means the screen went off.
            boolean on = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            for (StorageEvents.StorageMonitorCallback callback : copy) {
                if (on) {
                    callback.onStartMonitor();
                } else {
                    callback.onStopMonitor();
                }
            }
        }
    }
}
