package speedpresenter;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * A speed-test event posted on the presenter's handler. Kind 0: the upload gave up after its
 * retries.
 */
public final class PresenterTaskRunnable implements Runnable {
    public final NetworkSpeedTestPresenter.SpeedTestCallback callback;
    public final int kind;

    public PresenterTaskRunnable(NetworkSpeedTestPresenter.SpeedTestCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onUploadFailed();
        }
    }
}
