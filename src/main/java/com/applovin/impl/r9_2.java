package com.applovin.impl;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/** Runnable whose kind picks the job. Kind 1: the Wi-Fi check goes on to its task result page. */
public final class r9_2 implements Runnable {
    public final Object target;
    public final int kind;

    public r9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((WifiSecurityMainActivity) target).showTaskResult();
    }
}
