package speedpresenter;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * Carries the speed-test presenter to a step posted on the main thread.
 */
public final class PresenterHolder {
    public final NetworkSpeedTestPresenter presenter;

    public PresenterHolder(NetworkSpeedTestPresenter presenter) {
        this.presenter = presenter;
    }
}
