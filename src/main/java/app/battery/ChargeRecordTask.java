/*
 * Each run appends the current level, stamped with elapsedRealtime (which keeps counting through
 * deep sleep), to the monitor's chargeRecords. Once the list exceeds the remote-config size (60 by
 * default), it drops the oldest record, then recomputes the charge estimate.
 */
package app.battery;

import android.os.SystemClock;

import java.util.TimerTask;

import app.battery.model.BatteryLevelRecord;
import app.remoteconfig2.RemoteConfigController;

public final class ChargeRecordTask extends TimerTask {
    public final BatteryMonitor monitor;

    public ChargeRecordTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        BatteryLevelRecord record = new BatteryLevelRecord();
        record.level = monitor.getBatteryLevel();
        record.elapsedTime = SystemClock.elapsedRealtime();
        synchronized (monitor.chargeRecords) {
            monitor.chargeRecords.add(record);
            if (monitor.chargeRecords.size() > RemoteConfigController.getInstance().getLong(60L, "app", "BatteryChargeRecordsSize")) {
                monitor.chargeRecords.remove(0);
            }
        }
        monitor.updateChargeEstimate();
    }
}
