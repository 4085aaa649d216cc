/*
 * Starts and stops StorageMonitor's polling thread only by writing lastUpdateTime, which the
 * thread compares with its own start stamp.
 */
package storage.monitor;

import android.os.SystemClock;

import events.StorageEvents;

public final class StorageMonitorListener implements StorageEvents.StorageMonitorCallback {
    public final StorageMonitor monitor;

    public StorageMonitorListener(StorageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStartMonitor() {
        // Starting again replaces the stamp, so any thread started earlier exits at its next check
        // and only the newest one keeps posting.
        this.monitor.lastUpdateTime = SystemClock.elapsedRealtime();
        StorageMonitor.logger.debug("startMonitorStorage");
        // The thread keeps running while lastUpdateTime still holds this start time
        this.monitor.new MonitorThread(this.monitor.lastUpdateTime).start();
    }

    @Override
    public void onStopMonitor() {
        // Zero no longer matches the running thread's stamp, so it exits after its current sleep
        // and one last update.
        this.monitor.lastUpdateTime = 0;
    }
}
