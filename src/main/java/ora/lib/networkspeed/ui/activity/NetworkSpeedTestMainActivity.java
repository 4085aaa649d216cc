/*
 * Shows the network speed test screen and turns the presenter's SpeedTestView callbacks into gauge
 * and text updates. onCreate binds the views, wires the close button, the start button and the
 * gauge listener, creates the native ad presenter, asks the presenter for location permission, and
 * then starts a first run through startTestFromGauge. Every speed shown passes through format, and
 * resetSpeedTestView undoes what onConnectFail and showResult leave behind. Back during a test
 * opens ExitConfirmDialogFragment, whose exit button cancels the tests before finishing. onDestroy
 * destroys the ad presenter and releases the presenter before the base class tears down.
 */
package ora.lib.networkspeed.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import ad.appopen.AdManager;
import app.battery.gradient.NetworkSpeedAdListener;
import app.core.ThLogger;
import mvp.RequiresPresenter;
import network.speed.NetworkSpeedUtils;
import network.speed.model.SpeedResult;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.networkspeed.ui.view.GaugeView;
import speedcontract.SpeedTestPresenter;
import speedcontract.SpeedTestView;

/**
 * 网络测速页面：测速仪表盘、下载与上传速度、公网地址与位置。
 * The gauge's opening sweep starts the test (GaugeAnimationListener); NetworkSpeedTestPresenter
 * runs the trace, then the download phase, then the upload phase, and drives these views. While a
 * test cannot run, the gauge gives way to the animation and, for users without a premium licence,
 * the error text (app.background.UiActionTask kind 1).
 */
@RequiresPresenter(NetworkSpeedTestPresenter.class)
public class NetworkSpeedTestMainActivity extends AppBaseActivity<SpeedTestPresenter> implements SpeedTestView {

    public static final ThLogger LOG = new ThLogger(NetworkSpeedTestMainActivity.class.getSimpleName());

    /** 默认值 */
    public static final int DEFAULT_CODE = 0;
    public static final int defaultIndex = 0;

    /** 测速仪表盘 */
    public GaugeView gaugeView;
    /** 测速中的动画容器 */
    public View lottieContainer;
    /** 错误提示 */
    public TextView errorText;
    /** 位置信息 */
    public View locationContainer;
    /** 原生广告的占位图 */
    public View nativeAdPlaceholder;
    /** Shows the native ad in ll_ad_container once it is loaded (null while ads are off). */
    public AdManager.NativeAdPresenter adHandle;
    /**
     * speedText always shows the live value of whichever phase is running, while downloadText and
     * uploadText keep the last value of their own phase.
     */
    public TextView speedText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView ipText;
    public TextView locationText;
    public TextView durationText;
    public TextView startButton;
    /** 会员状态 */
    public final VipManager vipManager = new VipManager();

    /** The user's premium state as this screen reads it. */
    public static final class VipManager {
        public VipInfo getVipInfo() {
            // No premium licence can be had in this build, so every user is a free user.
            return new VipInfo(false);
        }
    }

    /**
     * Immutable holder: the flag is fixed in the constructor and only read afterwards.
     */
    public static final class VipInfo {
        public final boolean vip;

        public VipInfo(boolean vip) {
            this.vip = vip;
        }

        public boolean isVip() {
            return vip;
        }
    }

    /** The gauge's listener: its opening sweep ends by starting the test on this screen's presenter. */
    public static final class GaugeListener implements GaugeView.AnimationListener {
        public final PresentableBaseActivity activity;

        public GaugeListener(PresentableBaseActivity activity) {
            this.activity = activity;
        }
    }

    /** 确认退出测速的对话框 */
    public static class ExitConfirmDialogFragment extends c_2.c_3<NetworkSpeedTestMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_network_speed_test);
            builder.setMessage(R.string.msg_confirm_exit_speed_test);
            // getHostActivity can be null if the dialog outlives its host, and then the tap only
            // dismisses. The tests are cancelled before finish so the presenter stops them while
            // the activity still exists.
            builder.setPositiveButton(R.string.exit, (dialog, which) -> {
                NetworkSpeedTestMainActivity activity = getHostActivity();
                if (activity != null) {
                    activity.getPresenter().cancelTests();
                    activity.finish();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_network_speed_test_main);
        gaugeView = findViewById(R.id.v_gauge);
        lottieContainer = findViewById(R.id.fl_lottie_container);
        errorText = findViewById(R.id.tv_error);
        locationContainer = findViewById(R.id.ll_location);
        nativeAdPlaceholder = findViewById(R.id.rl_native_ad_placeholder);
        speedText = findViewById(R.id.tv_speed);
        downloadText = findViewById(R.id.tv_download_speed);
        uploadText = findViewById(R.id.tv_upload_speed);
        ipText = findViewById(R.id.tv_ip);
        locationText = findViewById(R.id.tv_location);
        durationText = findViewById(R.id.tv_duration);
        startButton = findViewById(R.id.btn_start);
        // Back asks first while a test runs.
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
        // The listener is attached before startTestFromGauge runs at the end of onCreate, so the
        // first sweep's end already reaches it.
        gaugeView.setAnimationListener(new GaugeListener(this));
        startButton.setOnClickListener(v -> startTestFromGauge());
        adHandle = AdManager.getInstance().createNativeAdPresenter(new NetworkSpeedAdListener(this));
        // Permission is requested alongside the first test rather than before it; the answer comes
        // back through onLocationPermissionChecked.
        getPresenter().requestLocationPermission();
        startTestFromGauge();
    }

    /** Resets the screen and runs the gauge's opening sweep, at whose end the test starts. */
    public void startTestFromGauge() {
        // A tap while the presenter reports a test or other work in progress does nothing, so a
        // second sweep cannot restart the gauge mid-test.
        if (getPresenter().isSpeedTesting() || getPresenter().isRunning()) {
            return;
        }
        resetSpeedTestView();
        // The button stays disabled until onConnectFail or showResult enables it again.
        startButton.setEnabled(false);
        gaugeView.startAnimation();
    }

    @Override
    public void onBackPressed() {
        // Only isSpeedTesting triggers the confirmation; isRunning alone lets back leave straight
        // away.
        if (getPresenter().isSpeedTesting()) {
            new ExitConfirmDialogFragment().showSafely(this, "ConfirmExitSpeedTestDialogFragment");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Nulling the handle after destroy keeps a second call from destroying the ad presenter
        // twice.
        if (adHandle != null) {
            adHandle.destroy();
            adHandle = null;
        }
        getPresenter().release();
        super.onDestroy();
    }

    /**
     * Joins the formatted parts with one space. For example, a value of 12.5 and a unit of Mbps
     * become "12.5 Mbps".
     */
    private static String format(long bitsPerSecond) {
        SpeedResult result = NetworkSpeedUtils.formatSpeed(bitsPerSecond);
        return result.value + " " + result.unit;
    }

    @Override
    public void onLocationPermissionChecked(boolean granted) {
        // The location row is made visible whatever the granted flag says.
        locationContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectFail() {
        // INVISIBLE rather than GONE keeps the gauge's space, so the animation and error text
        // replace it without the layout shifting.
        gaugeView.setVisibility(View.INVISIBLE);
        lottieContainer.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        startButton.setEnabled(true);
        startButton.setText(R.string.try_again);
    }

    @Override
    public void showConnectionInfo(String ip, String location) {
        // A null address or location shows as "-", the same placeholder resetSpeedTestView uses.
        ipText.setText(ip != null ? ip : "-");
        locationText.setText(location != null ? location : "-");
    }

    @Override
    public void onDownloadStarted() {
        // Only the live text drops to zero here. The gauge keeps whatever it showed.
        speedText.setText(format(0));
    }

    @Override
    public void showDownloadSpeed(long bitsPerSecond) {
        // GaugeView.setSpeed ignores values while the opening sweep is still animating, so early
        // samples reach only the texts.
        gaugeView.setSpeed(bitsPerSecond);
        String text = format(bitsPerSecond);
        speedText.setText(text);
        downloadText.setText(text);
    }

    @Override
    public void onUploadStarted() {
        // The gauge returns to zero for the upload phase, but downloadText keeps the download
        // phase's last value.
        gaugeView.setSpeed(0);
        speedText.setText(format(0));
    }

    @Override
    public void showUploadSpeed(long bitsPerSecond) {
        gaugeView.setSpeed(bitsPerSecond);
        String text = format(bitsPerSecond);
        speedText.setText(text);
        uploadText.setText(text);
    }

    @Override
    public void showResult(long elapsedMillis) {
        // Milliseconds become fractional seconds for the format string. For example, 12345 ms is
        // passed as 12.345.
        durationText.setText(getString(R.string.text_speed_test_duration, elapsedMillis / 1000f));
        gaugeView.setSpeed(0);
        startButton.setEnabled(true);
        startButton.setText(R.string.test_again);
    }

    /**
     * String.valueOf prints "null" for a null result and otherwise uses the result's toString.
     */
    @Override
    public void showSpeedTestResult(Object result) {
        // The download phase's result (a SpeedResult); the upload phase follows.
        downloadText.setText(String.valueOf(result));
    }

    @Override
    public void resetSpeedTestView() {
        // Reverses onConnectFail's visibility changes and clears every reading, so a retry or a
        // new test starts from a blank screen.
        gaugeView.setVisibility(View.VISIBLE);
        lottieContainer.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        gaugeView.setSpeed(0);
        speedText.setText(format(0));
        downloadText.setText("-");
        uploadText.setText("-");
        durationText.setText("");
    }
}
