package com.ironsource;

import java.util.Vector;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the Wi-Fi check screen, arg: the Vector of the
 * four ScanStatus results): the overall result is revealed. Kind 2 (posted by
 * app.main.listeners.AppOpenAdTimer when the app open ad is ready) is the start part's to add once
 * that timer compiles; it does nothing here.
 */
public final class qh_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public qh_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((WifiSecurityMainActivity) target).revealScanResult((Vector) argument);
                return;
            default:
        }
    }
}
