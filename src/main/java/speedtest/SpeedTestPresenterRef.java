package speedtest;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/** Holds the speed test presenter for a step posted to the main thread. */
public final class SpeedTestPresenterRef {
    public final NetworkSpeedTestPresenter presenter;

    public SpeedTestPresenterRef(NetworkSpeedTestPresenter presenter) {
        this.presenter = presenter;
    }
}
