package com.applovin.impl;

import app.wifi.scan.ScanStatus;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Runnable whose kind picks the job. Kind 1 (target: the Wi-Fi check presenter, arg: a ScanStatus):
 * the Wi-Fi authentication check has a result, which the presenter passes on. Kind 3 (posted by
 * app.billing.UnacknowledgedPurchasesListener with the purchase lists) is the billing owner's to add
 * once that listener compiles; it does nothing here.
 */
public final class mb_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public mb_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((WifiSecurityMainPresenter) target).onAuthScanResult((ScanStatus) argument);
                return;
            default:
        }
    }
}
