package countdown;

import android.os.CountDownTimer;
import android.os.SystemClock;

import app.runnables.ActionRunnable;
import app.speedtest.PostedTaskRunnable;
import app.speedtest.SpeedTester;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import speedpresenter.PresenterHolder;
import speedtest.SpeedTestPresenterRef;

/**
 * Clock of the upload phase: shows the upload speed every tick and, when the tester's window is
 * over, stops the upload and shows the result with the time the phase took.
 */
public final class TestTimer extends CountDownTimer {
    public static final long TICK_MILLIS = 200L;

    public final NetworkSpeedTestPresenter presenter;
    /** How long the upload phase ran, set when it ends. */
    public long durationMillis;

    public TestTimer(NetworkSpeedTestPresenter presenter) {
        super(presenter.speedTester.timeoutMillis, TICK_MILLIS);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.handler.post(new PostedTaskRunnable(new PresenterHolder(presenter), 1));
    }

    @Override
    public void onFinish() {
        SpeedTester tester = presenter.speedTester;
        durationMillis = SystemClock.elapsedRealtime() - tester.uploadStartTime;
        tester.running = false;
        if (tester.uploadCall != null) {
            tester.uploadCall.cancel();
        }
        presenter.handler.post(new ActionRunnable(new SpeedTestPresenterRef(presenter), 2));
    }
}
