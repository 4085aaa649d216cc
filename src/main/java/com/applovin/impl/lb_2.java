package com.applovin.impl;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Deferred step of the speed test and the Wi-Fi check, chosen by kind. Kind 3: every Wi-Fi check
 * has reported, so the presenter finishes the scan. Kind 2: the speed test's trace request gave
 * up, so SpeedTester's callback reports the test as failed. Kind 4: the download result is on
 * screen, so NetworkSpeedTestPresenter.runSpeedTest starts the upload phase.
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
            case 2:
                // The trace request gave up: the tester's listener reports the test as failed.
                app.speedtest.SpeedTester tester = (app.speedtest.SpeedTester) target;
                if (tester.mCallback != null) {
                    tester.mCallback.onTestFailed();
                }
                return;
            case 4:
                // The download result is on screen: the upload phase starts.
                ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter.runSpeedTest(
                        ((ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter.SpeedTestCallback) target).presenter);
                return;
            case 3:
                ((WifiSecurityMainPresenter) target).onScanFinished();
                return;
            default:
        }
    }
}
