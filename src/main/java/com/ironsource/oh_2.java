package com.ironsource;

import app.battery.BatteryStatsCollector;
import app.battery.model.BatterySample;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the battery sample task, arg: its sample): the
 * sample goes into the battery charts' three histories. Kind 2 (target: the Wi-Fi check screen, arg:
 * a ScanStatus) does nothing here while WifiSecurityMainActivity is not in the build: revealing the
 * network access result is the Wi-Fi security owner's to put back.
 */
public final class oh_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public oh_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                BatterySample sample = (BatterySample) argument;
                BatteryStatsCollector collector = BatteryStatsCollector.getInstance();
                collector.addSample(sample, 0);
                collector.addSample(sample, 1);
                collector.addSample(sample, 2);
                return;
            }
            default:
        }
    }
}
