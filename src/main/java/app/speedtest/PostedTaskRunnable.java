/*
 * Runnable posted to a handler that performs one of two actions chosen by kind, casting target to
 * the type that action needs.
 */
package app.speedtest;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import speedpresenter.PresenterHolder;
import speedview.SpeedResultView;

public final class PostedTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a SpeedTester.TraceCallback for 0, or a PresenterHolder for any
     * other value. Otherwise run() throws ClassCastException.
     */
    public PostedTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind 0: report a failed trace to the listener; otherwise show the upload speed
        switch (kind) {
            case 0:
                SpeedTester.TraceCallback traceCallback = (SpeedTester.TraceCallback) target;
                traceCallback.tester().mCallback.onTestFailed();
                break;
            default:
                PresenterHolder holder = (PresenterHolder) target;
                NetworkSpeedTestPresenter presenter = holder.presenter;
                // A null view skips the update. The value shown is uploadSpeed in bits per second,
                // as SpeedTester last computed it.
                SpeedResultView view = (SpeedResultView) presenter.view;
                if (view != null) {
                    view.showUploadSpeed(presenter.speedTester.uploadSpeed);
                }
                break;
        }
    }
}
