package com.ironsource;

import app.wifi.scan.ScanStatus;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Runnable whose kind picks the job. Kind 1: the Wi-Fi check's SSL split result is revealed; the
 * icon turns safe when the status has no risk (category 0) and warns otherwise.
 */
public final class nh_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public nh_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
        ScanStatus status = (ScanStatus) argument;
        WifiSecurityMainActivity.updateSecurityIcon(activity.sslSplitIcon, false, status.category == 0);
    }
}
