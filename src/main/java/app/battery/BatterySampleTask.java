/*
 * Takes one battery sample per run: instantaneous current from BatteryManager, and voltage and
 * temperature from the sticky intent returned by BatteryMonitor.getBatteryIntent. It normalises
 * the units, posts the sample to the monitor's main handler and passes a SampleEvent to c_2.b().f.
 * Raw-value logging happens only when a flag in the "battery_info" preferences is set.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.ironsource.oh_2;

import java.util.TimerTask;

import app.battery.model.BatterySample;
import app.battery.model.SampleEvent;
import app.core.CrashReporter;
import app.core.ThLogger;
import td0.c_2;

public final class BatterySampleTask extends TimerTask {
    public final BatteryMonitor monitor;

    public BatterySampleTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // An uncaught exception in a TimerTask ends the Timer's thread, so every failure is caught
        // and reported here instead.
        try {
            final BatteryMonitor self = monitor;
            // Below, 250000 becomes 250.0, while -800 stays -800.0.
            int currentNow = self.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // Large readings are scaled down by 1000
            float sampleCurrent = Math.abs(currentNow) < 10000 ? (float) currentNow : (float) currentNow / 1000.0f;
            Intent batteryStatus = self.getBatteryIntent();
            // With no intent, nothing is posted, logged or sent.
            if (batteryStatus == null) {
                return;
            }
            int currentMicrovolts = batteryStatus.getIntExtra("voltage", -1);
            // Small readings are scaled up by 1000
            int sampleVoltage = Math.abs(currentMicrovolts) < 10 ? currentMicrovolts * 1000 : currentMicrovolts;
            int batteryTemperature = batteryStatus.getIntExtra("temperature", -1);
            final BatterySample sample = new BatterySample(sampleVoltage, sampleCurrent, batteryTemperature);
            final BatteryMonitor self2 = monitor;
            self2.mainHandler.post(new oh_2(1, this, sample));
            SharedPreferences prefs = self.context.getSharedPreferences("battery_info", Context.MODE_PRIVATE);
            boolean isLogEnabled = prefs != null && prefs.getBoolean("log_monitor_info", false);
            if (isLogEnabled) {
                ThLogger log = BatteryMonitor.LOG;
                log.debug("currentNow = " + currentNow);
                log.debug("voltage = " + currentMicrovolts);
                log.debug("temperature = " + batteryTemperature);
            }
            c_2.b().f(new SampleEvent(sample));
        } catch (Exception exception) {
            CrashReporter.getInstance().report(new RuntimeException("mBatteryInfoTimer: " + exception));
        }
    }
}
