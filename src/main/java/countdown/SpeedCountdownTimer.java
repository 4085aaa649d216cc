package countdown;

import android.os.CountDownTimer;

import ads.consent.ShowFormActionRunnable;
import app.speedtest.SpeedTester;
import network.speed.NetworkSpeedUtils;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import speedcontract.SpeedTestView;

/**
 * Clock of the download phase: shows the download speed every tick and, when the tester's window
 * is over, stops the download and shows its result (the upload phase follows from there).
 */
public final class SpeedCountdownTimer extends CountDownTimer {
    public static final long TICK_MILLIS = 200L;

    public final NetworkSpeedTestPresenter presenter;

    public SpeedCountdownTimer(NetworkSpeedTestPresenter presenter) {
        super(presenter.speedTester.timeoutMillis, TICK_MILLIS);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SpeedTestView view = presenter.view;
        if (view != null) {
            view.showDownloadSpeed(presenter.speedTester.downloadSpeed);
        }
    }

    @Override
    public void onFinish() {
        SpeedTester tester = presenter.speedTester;
        tester.running = false;
        if (tester.downloadCall != null) {
            tester.downloadCall.cancel();
        }
        tester.result = NetworkSpeedUtils.formatSpeed(tester.downloadSpeed);
        if (tester.presenterCallback != null) {
            presenter.handler.post(new ShowFormActionRunnable(tester.presenterCallback, 2));
        }
    }
}
