package com.ironsource;

import app.wifi.scan.ScanStatus;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the Wi-Fi check screen, arg: a ScanStatus): the
 * SSL strip result is revealed; the icon turns safe when the status has no risk (category 0) and
 * warns otherwise. Kind 3 (posted by app.main.listeners.AppOpenAdTimer when no app open ad loaded)
 * is the start part's to add once that timer compiles; it does nothing here.
 */
public final class ph_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ph_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                ScanStatus status = (ScanStatus) argument;
                WifiSecurityMainActivity.updateSecurityIcon(activity.sslStripIcon, false, status.category == 0);
                return;
            }
            default:
        }
    }
}
