package com.applovin.impl;

import android.widget.Toast;

import app.antivirus.VirusScanTask;
import app.battery.BatteryMonitor;
import app.widget.WidgetUpdater;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/**
 * Main-thread step chosen by kind. Kind 3 (target: the antivirus scan's callback): the scan engine
 * reported an error and the "virus_scan" setting asks for it to be shown, so a long toast says the
 * server is corrupted (the same toast as app.antivirus.DispatchRunnable kind 0). Kind 2 (posted by
 * app.battery.BatteryMonitor when the level or drain estimate changes): the estimated-battery widgets
 * are redrawn with the new figures.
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
            case 3:
                Toast.makeText(((VirusScanTask.ScanCallback) target).outer.context, "Server Corrupted!!", Toast.LENGTH_LONG).show();
                return;
            case 2:
                WidgetUpdater.updateWidgets(((BatteryMonitor) target).context, EstimatedBatteryWidgetProvider.class);
                return;
            default:
        }
    }
}
