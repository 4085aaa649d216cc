package com.applovin.impl;

import app.battery.BatteryMonitor;
import app.widget.WidgetUpdater;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/**
 * Main-thread step chosen by kind. Kind 2 (posted by app.battery.BatteryMonitor when the level or
 * drain estimate changes): the estimated-battery widgets are redrawn with the new figures. Kind 3
 * (posted by app.antivirus.VirusScanTask.ScanCallback.onError when the debug flag
 * should_toast_server_corrupted is set): a toast says the scan server failed.
 */
public final class w9_2 implements Runnable {
    public final Object target;
    public final int kind;

    public w9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                WidgetUpdater.updateWidgets(((BatteryMonitor) target).context, EstimatedBatteryWidgetProvider.class);
                return;
            case 3:
                android.widget.Toast.makeText(app.core.AppConfig.context, "Server Corrupted!!", android.widget.Toast.LENGTH_SHORT).show();
                return;
            default:
        }
    }
}
