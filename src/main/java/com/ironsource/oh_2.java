package com.ironsource;

import app.battery.BatteryStatsCollector;
import app.battery.model.BatterySample;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the battery sample task, arg: its sample): the
 * sample goes into the battery charts' three histories. Kind 2 (target: the Wi-Fi check screen, arg:
 * a ScanStatus): the network access icon stops spinning and shows safe (category 0) or a warning,
 * as WifiSecurityMainActivity.updateSecurityIcon draws it.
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
            case 2: {
                android.widget.ImageView icon = ((android.app.Activity) target)
                        .findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_net_access_state);
                boolean safe = ((app.wifi.scan.ScanStatus) argument).category == 0;
                icon.clearAnimation();
                icon.setImageResource(safe ? antivirus.security.clean.master.battery.ora.R.drawable.ic_vector_security_safe
                        : antivirus.security.clean.master.battery.ora.R.drawable.ic_vector_security_warn);
                return;
            }
            default:
        }
    }
}
