package com.applovin.impl.sdk;

import countdown.SpeedCountdownTimer;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import speedcontract.SpeedTestView;

/**
 * Deferred step chosen by kind. Kind 2: the speed test's download phase starts, so the screen is
 * told and the download clock runs.
 */
public final class m0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            NetworkSpeedTestPresenter presenter = (NetworkSpeedTestPresenter) target;
            SpeedTestView view = presenter.view;
            if (view == null) {
                return;
            }
            presenter.running = true;
            view.onDownloadStarted();
            if (presenter.timer != null) {
                presenter.timer.cancel();
            }
            presenter.timer = new SpeedCountdownTimer(presenter);
            presenter.timer.start();
        }
    }
}
