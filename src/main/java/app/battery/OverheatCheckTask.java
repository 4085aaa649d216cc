/*
 * Reads the battery temperature from the sticky intent on each run and sends an OverheatEvent
 * whenever the reading is above zero; a missing intent or extra gives -1, so nothing is sent.
 */
package app.battery;

import android.content.Intent;

import java.util.TimerTask;

import app.battery.model.OverheatEvent;
import td0.c_2;

public final class OverheatCheckTask extends TimerTask {
    public final BatteryMonitor monitor;

    public OverheatCheckTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        Intent batteryIntent = monitor.getBatteryIntent();
        int temperature = batteryIntent != null ? batteryIntent.getIntExtra("temperature", -1) : -1;
        float temperatureF = temperature;
        if (temperatureF > 0) {
            c_2.b().f(new OverheatEvent());
        }
    }
}
