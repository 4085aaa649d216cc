package com.applovin.impl;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Deferred step of the speed test and the Wi-Fi check, chosen by kind. Kind 3: every Wi-Fi check
 * has reported, so the presenter finishes the scan. The speed test's kinds (2: the trace request
 * gave up, so SpeedTester's callback reports the test as failed; 4: the download result is on
 * screen, so NetworkSpeedTestPresenter.runSpeedTest starts the upload phase) are added back once
 * the speed test compiles; until then they do nothing.
 */
public final class lb_2 implements Runnable {
    public final Object target;
    public final int kind;

    public lb_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((WifiSecurityMainPresenter) target).onScanFinished();
                return;
            default:
        }
    }
}
