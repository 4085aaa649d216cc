package com.applovin.impl;

import app.speedtest.SpeedTester;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

/**
 * Deferred step of the speed test and the Wi-Fi check, chosen by kind. Kind 2: the trace request
 * gave up, so the speed tester reports the test as failed. Kind 3: every Wi-Fi check has reported,
 * so the presenter finishes the scan. Kind 4: the download result is on screen, so the upload
 * phase starts.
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
                ((SpeedTester) target).mCallback.onTestFailed();
                return;
            case 3:
                ((WifiSecurityMainPresenter) target).onScanFinished();
                return;
            case 4:
                NetworkSpeedTestPresenter.runSpeedTest(((NetworkSpeedTestPresenter.SpeedTestCallback) target).presenter);
                return;
            default:
        }
    }
}
