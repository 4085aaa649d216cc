/*
 * Keeps one process-wide monitor built from the application context, plus a background thread that
 * every ten minutes refreshes cache and state through AppTaskLauncher and posts an AdRegistry
 * event on the bus from c_2.b(). Each thread is tied to the start stamp it was given and keeps
 * looping only while lastUpdateTime still equals that stamp, so writing a new stamp or zero ends
 * an older thread. StorageMonitorListener writes the stamp and starts the thread.
 */
package storage.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.ThLogger;
import app.util.AppUtils;

import ad.dispatch.AdRegistry;

import device.AppTaskLauncher;

import td0.c_2;

public final class StorageMonitor {

    public static final ThLogger logger = new ThLogger(StorageMonitor.class.getSimpleName());

    @SuppressLint("StaticFieldLeak")
    public static volatile StorageMonitor instance;

    public final Context appContext;

    /**
     * Volatile because the listener writes it on one thread while MonitorThread reads it on its
     * own thread.
     */
    public volatile long lastUpdateTime;
    public boolean monitoring;

    /**
     * Double-checked locking; the volatile instance field makes the built object visible to other
     * threads. Only the context from the first call is used; later contexts are ignored.
     */
    public static StorageMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageMonitor.class) {
                if (instance == null) {
                    instance = new StorageMonitor(context);
                }
            }
        }
        return instance;
    }

    public StorageMonitor(Context context) {
        this.lastUpdateTime = 0;
        this.monitoring = false;
        // The application context is kept rather than the caller's, so the static singleton never
        // holds an Activity.
        this.appContext = context.getApplicationContext();
    }

    public final class MonitorThread extends Thread {
        public final long startTimestamp;

        public MonitorThread(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        // Posts a storage usage update every ten minutes until the monitor is restarted or stopped.
        @Override
        public void run() {
            for (; ; ) {
                // The stamp is checked before each sleep, not after, so a stop or restart during
                // the ten-minute sleep still lets one more update be posted before the thread
                // exits.
                if (this.startTimestamp != lastUpdateTime) {
                    break;
                }
                AppUtils.sleep(10 * 60 * 1000L);

                logger.debug("post StorageUsageUpdateEvent");
                c_2 eventBus = c_2.b();
                AppTaskLauncher.refreshCache();
                AppTaskLauncher.refreshState();
                eventBus.f(new AdRegistry());
            }

            logger.debug("stopMonitorStorage");
        }
    }
}
