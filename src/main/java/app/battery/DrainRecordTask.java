/*
 * Each run appends the current level and elapsedRealtime to the monitor's drainRecords, dropping
 * the oldest record past the remote-config size (60 by default). It then recomputes the drain
 * estimate from the window's first and last records.
 */
package app.battery;

import android.os.SystemClock;

import java.util.TimerTask;

import app.battery.model.BatteryLevelRecord;
import app.remoteconfig2.RemoteConfigController;

public final class DrainRecordTask extends TimerTask {
    public final BatteryMonitor monitor;

    public DrainRecordTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        BatteryLevelRecord record = new BatteryLevelRecord();
        record.level = monitor.getBatteryLevel();
        record.elapsedTime = SystemClock.elapsedRealtime();
        synchronized (monitor.drainRecords) {
            monitor.drainRecords.add(record);
            if (monitor.drainRecords.size() > RemoteConfigController.getInstance().getLong(60L, "app", "BatteryDrainRecordsSize")) {
                monitor.drainRecords.remove(0);
            }
        }
        monitor.updateDrainEstimate();
    }
}
