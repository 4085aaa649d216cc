/*
 * Runs a two-phase network speed test on a SpeedTester taken from getInstance. onViewAttached sets
 * up a loading dialog, a main-looper Handler and a 15 000 ms timeout. startTest then installs the
 * sample listener and starts the tester, and restartTest resets the download counters and begins
 * the download. runSpeedTest runs the upload phase with a 1 MB body under a TestTimer.
 * SpeedTestCallback retries a stalled phase after 1000 ms and reports failures to the view. The
 * gauge listener calls startTest before restartTest; cancelTests and release stop the timers, the
 * tester and queued posts.
 */
package ora.lib.networkspeed.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.activity.e_2;
import androidx.activity.i_2;

import antivirus.security.clean.master.battery.ora.R;

import mvp.BasePresenter;

import com.applovin.impl.sdk.m0_2;
import com.ironsource.oi_2;

import countdown.SpeedCountdownTimer;
import countdown.TestTimer;

import dialog.LoadingDialog;

import java.util.Arrays;

import p10.x_2;

import network.speed.NetworkSpeedUtils;

import speedcontract.SpeedTestPresenter;
import speedcontract.SpeedTestView;

import speedmodel.SpeedResult;

import app.speedtest.ByteArrayRequestBody;
import app.speedtest.SpeedTestListener;
import app.speedtest.SpeedTester;
import speedtest.SpeedTesterListener;

public class NetworkSpeedTestPresenter extends BasePresenter<SpeedTestView> implements SpeedTestPresenter {
    public boolean running = false;
    public boolean wifiConnected = false;
    public boolean locationGranted = false;

    public Handler handler;
    public SpeedTester speedTester;
    public TestTimer speedTimer;
    public LoadingDialog loadingDialog;
    public SpeedCountdownTimer timer;

    @Override
    public final void onViewAttached(SpeedTestView view) {
        loadingDialog = new LoadingDialog(view.getContext(), R.string.title_network_speed_test);
        loadingDialog.init();
        handler = new Handler(Looper.getMainLooper());
        speedTester = SpeedTester.getInstance();
        // Stored on the tester itself: 15 * 1000 = 15 000 ms.
        speedTester.timeoutMillis = 15 * 1000;
    }

    @Override
    public final void startTest() {
        if (view == null) return;
        // Each sample is posted to the main-looper handler instead of being handled inside the
        // callback, so the posted work runs on the main thread whatever thread the tester calls
        // from.
        speedTester.mCallback = new SpeedTestListener() {
            @Override
            public final void onSpeedResult(SpeedResult sample) {
                NetworkSpeedTestPresenter.this.handler.post(new oi_2(1, NetworkSpeedTestPresenter.this, sample));
            }

            @Override
            public final void onTestFailed() {
                NetworkSpeedTestPresenter presenter = NetworkSpeedTestPresenter.this;
                SpeedTestView view = presenter.view;
                // The view is checked before posting, so a failure after detach posts nothing.
                if (view == null) return;
                presenter.handler.post(new i_2(view, 5));
            }
        };
        speedTester.start();
    }

    @Override
    public final void restartTest() {
        if (view == null) return;
        // A fresh SpeedTestCallback is installed before the download starts, so stall and failure
        // events of this run reach this presenter.
        speedTester.presenterCallback = new SpeedTestCallback();
        handler.post(new m0_2(this, 2));
        // Speeds, byte count and sample count are zeroed and the start time is read from
        // elapsedRealtime before startDownload, so the run measures from zero on a clock
        // unaffected by wall-clock changes.
        speedTester.downloadSpeed = 0L;
        speedTester.uploadSpeed = 0L;
        speedTester.downloadStartTime = SystemClock.elapsedRealtime();
        speedTester.downloadedBytes = 0L;
        speedTester.downloadSampleCount = 0;
        speedTester.startDownload(NetworkSpeedUtils.getClient());
    }

    @Override
    public final void cancelTests() {
        running = false;
        if (timer != null) timer.cancel();
        running = false;
        if (speedTimer != null) speedTimer.cancel();
        // Clearing the tester's own handler drops whatever work it had queued, on top of the
        // cancel call.
        speedTester.cancel();
        speedTester.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void requestLocationPermission() {
        SpeedTestView view = this.view;
        if (view == null) return;
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Both fine and coarse location are checked together; the view gets the single boolean
        // hasPermissions returns.
        view.onLocationPermissionChecked(loadingDialog.hasPermissions(permissions));
    }

    @Override
    public final boolean isPermissionGranted() {
        return wifiConnected && locationGranted;
    }

    @Override
    public final void release() {
        // Timers and tester are stopped first, then the stored speeds are zeroed and this
        // presenter's queued posts are cleared, including the delayed retries from
        // SpeedTestCallback, before the dialog is destroyed.
        cancelTests();
        speedTester.downloadSpeed = 0L;
        speedTester.uploadSpeed = 0L;
        handler.removeCallbacksAndMessages(null);
        loadingDialog.destroy();
    }

    @Override
    public final boolean isSpeedTesting() {
        // Returns false rather than throwing if onViewAttached has not yet set speedTester.
        return speedTester != null && speedTester.running;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void onConnectionInfo(SpeedResult result) {
        SpeedTestView view = this.view;
        if (view != null) {
            view.showConnectionInfo(result.ip, result.location);
        }
    }

    /** Shows the measured upload speed once the upload phase is over. */
    public final void updateViews() {
        SpeedTestView view = this.view;
        if (view != null) {
            view.showUploadSpeed(speedTester.uploadSpeed);
        }
    }

    /**
     * Upload phase: marks the presenter running, builds a new TestTimer on each call, zeroes the
     * upload counters and records the start time just before startUpload; the timer is started
     * only after the upload is launched.
     */
    public static void runSpeedTest(NetworkSpeedTestPresenter presenter) {
        SpeedTestView view = presenter.view;
        if (view == null) return;
        presenter.running = true;
        presenter.handler.post(new e_2(view, 3));
        presenter.speedTimer = new TestTimer(presenter);
        SpeedTester speedTester = presenter.speedTester;
        speedTester.uploadSampleCount = 0;
        speedTester.uploadedBytes = 0L;
        x_2 client = NetworkSpeedUtils.getClient();
        // 1 MB of zeroes used as the upload payload
        byte[] data = new byte[1048576];
        Arrays.fill(data, (byte) 0);
        speedTester.uploadStartTime = SystemClock.elapsedRealtime();
        speedTester.requestBody = new ByteArrayRequestBody(data);
        speedTester.startUpload(client);
        presenter.speedTimer.start();
    }

    /**
     * Stall and failure handler installed by restartTest; each method returns without acting once
     * the view is detached.
     */
    public class SpeedTestCallback implements SpeedTesterListener {
        public final NetworkSpeedTestPresenter presenter = NetworkSpeedTestPresenter.this;

        @Override
        public void onStagnantUpload() {
            SpeedTestView view = NetworkSpeedTestPresenter.this.view;
            if (view == null) return;
            // The running timer is cancelled first because runSpeedTest builds and starts a new
            // TestTimer when the retry fires 1000 ms later.
            if (speedTimer != null) speedTimer.cancel();
            handler.postDelayed(() -> runSpeedTest(NetworkSpeedTestPresenter.this), 1000);
        }

        @Override
        public void onStagnantDownload() {
            SpeedTestView view = NetworkSpeedTestPresenter.this.view;
            if (view == null) return;
            // The stalled download is cancelled and a new one is started on a client from
            // getClient 1000 ms later.
            speedTester.cancel();
            handler.postDelayed(() -> speedTester.startDownload(NetworkSpeedUtils.getClient()), 1000);
        }

        @Override
        public void onStartDownload() {
        }

        @Override
        public void onStartUpload() {
        }

        @Override
        public void onDownloadFailed() {
            SpeedTestView view = NetworkSpeedTestPresenter.this.view;
            if (view == null) return;
            speedTester.cancel();
            // A download failure cancels the tester before telling the view, whereas
            // onUploadFailed cancels only the timer.
            view.onConnectFail();
        }

        @Override
        public void onUploadFailed() {
            SpeedTestView view = NetworkSpeedTestPresenter.this.view;
            if (view == null) return;
            if (speedTimer != null) speedTimer.cancel();
            view.onConnectFail();
        }
    }
}
