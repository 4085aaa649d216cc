package com.ironsource;

import app.wifi.scan.ScanStatus;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/** Runnable whose kind picks the job. Kind 1: the SSL split check's status goes to the presenter. */
public final class mi_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public mi_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((WifiSecurityMainPresenter) target).onSslSplitResult((ScanStatus) argument);
    }
}
