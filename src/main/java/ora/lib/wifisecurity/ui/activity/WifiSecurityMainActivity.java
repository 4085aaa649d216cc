/*
 * Runs the Wi-Fi security check screen, pacing what the user sees against a clock that starts when
 * a connected network is shown. Each of the four check results is posted to one main-thread
 * handler, so it appears at its own randomised, shuffled time after scanStartTime. onScanFinished
 * posts the final reveal later still, and revealScanResult then shows either the safe result or a
 * list of risk messages. The safe path and showRiskResult each set resultParams, which
 * showTaskResult hands to the shared clean-result flow. Losing the connection or Wi-Fi, or
 * destroying the activity, cancels every pending step.
 */
package ora.lib.wifisecurity.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import media.codec.ActionClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.r9_2;
import com.applovin.impl.y9_2;
import com.ironsource.eh_2;
import com.ironsource.fh_2;
import com.ironsource.nh_2;
import com.ironsource.oh_2;
import com.ironsource.ph_2;
import com.ironsource.qh_2;
import com.welvelix.common.ui.view.TitleBar;

import wifilisteners.ChangeWifiClickListener;
import wifilisteners.ChooseWifiClickListener;
import wifilisteners.EnableLocationClickListener;
import wifilisteners.EnableWifiClickListener;
import wifilisteners.LayoutMarginListener;
import wifilisteners.StillUseClickListener;

import wificontract.WifiSecurityMainView;
import wificontract.WifiSecurityMainContract;

import home.TaskResultFragment;

import mvp.RequiresPresenter;

import viewsupport.ViewAnimation;
import viewsupport.ViewSupport;

import app.wifi.scan.ScanStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;
import java.util.WeakHashMap;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import utils.PackageUtils;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

/**
 * The annotation names the presenter, which is reached through presenterHolder. The class
 * implements the WifiSecurityMainView callbacks, the result-fragment host hook and the
 * ad-placement hooks.
 */
@RequiresPresenter(WifiSecurityMainPresenter.class)
public class WifiSecurityMainActivity extends PerformCleanActivity<WifiSecurityMainContract> implements WifiSecurityMainView, TaskResultFragment.ResultHost, AdActivityCallbacks {
    public static final int DEFAULT_FLAG;
    public View riskResultView;
    public View locationNotAvailableView;
    public LottieAnimationView connectingAnimView;
    public LottieAnimationView beldeRenView;
    public Button enableWifiButton;
    public ViewFlipper viewFlipper;
    public ImageView netAccessStateIcon;
    public ImageView wifiAuthStateIcon;
    public ImageView sslStripIcon;
    public ImageView sslSplitIcon;
    public ViewGroup rootView;
    public ViewGroup safeResultContainer;
    public TaskCompleteAnimView taskCompleteAnimView;
    public TextView wifiNotAvailableTipText;
    public TextView wifiNameText;
    public CleanItemInfo resultParams;
    public ImageView maskImage;
    public ImageView okImage;
    /**
     * Holds four reveal delays in milliseconds: index 0 for net access, 1 for auth, 2 for SSL
     * strip and 3 for SSL split. They are drawn once per activity instance in the constructor.
     */
    public final ScanDelayList scanDelays;
    /**
     * Set by showConnectedWifi. While it is still 0, the elapsed time equals the whole epoch time,
     * so every computed delay clamps to 0 and results show at once.
     */
    public long scanStartTime = 0L;
    /**
     * Every delayed UI step goes through this one main-looper handler, so a single
     * removeCallbacksAndMessages(null) cancels all of them together.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Scanning takes precedence over isSafe: the icon spins with the rotate animation and the
     * safety flag is ignored.
     */
    public static void updateSecurityIcon(ImageView icon, boolean isScanning, boolean isSafe) {
        if (isScanning) {
            icon.setImageResource(R.drawable.ic_vector_security_scanning);
            icon.startAnimation(AnimationUtils.loadAnimation(icon.getContext(), R.anim.rotate));
        } else {
            // The rotation is stopped before the final icon is set; otherwise the safe or warn
            // icon would keep spinning.
            icon.clearAnimation();
            icon.setImageResource(
                isSafe
                    ? R.drawable.ic_vector_security_safe
                    : R.drawable.ic_vector_security_warn
            );
        }
    }

    @Override
    public final void showScanningAnimation() {
        // Resets all four check icons to the spinning state and starts the scan animation, whose
        // day or night asset was chosen in onCreate.
        viewFlipper.setVisibility(View.VISIBLE);
        updateSecurityIcon(netAccessStateIcon, true, false);
        updateSecurityIcon(wifiAuthStateIcon, true, false);
        updateSecurityIcon(sslStripIcon, true, false);
        updateSecurityIcon(sslSplitIcon, true, false);
        beldeRenView.playAnimation();
    }

    @Override
    public final void showNetAccessResult(ScanStatus status) {
        fh_2 task = createWeakTask(new oh_2(2, this, status));
        // The remaining wait is the target delay minus the time since scanStartTime, clamped at 0.
        // For example, a 2800 ms target with 1000 ms elapsed posts after 1800 ms, while 3000 ms
        // elapsed posts at once.
        long delayMs = Math.max(0L, scanDelays.get(0).longValue() - (System.currentTimeMillis() - scanStartTime));
        mainHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void showAuthResult(ScanStatus status) {
        fh_2 task = createWeakTask(new eh_2(2, this, status));
        // Uses the same clamped pacing with the second delay slot. Because the slots were
        // shuffled, this result may appear first or last.
        long delayMs = Math.max(0L, scanDelays.get(1).longValue() - (System.currentTimeMillis() - scanStartTime));
        mainHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void showSslStripResult(ScanStatus status) {
        fh_2 task = createWeakTask(new ph_2(1, this, status));
        // Uses the third delay slot with the same arithmetic. A result that arrives after its
        // target is shown immediately.
        long delayMs = Math.max(0L, scanDelays.get(2).longValue() - (System.currentTimeMillis() - scanStartTime));
        mainHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void showSslSplitResult(ScanStatus status) {
        fh_2 task = createWeakTask(new nh_2(1, this, status));
        // Uses the fourth delay slot. All four show*Result methods share one scanStartTime, so
        // their relative order comes only from the shuffled slots.
        long delayMs = Math.max(0L, scanDelays.get(3).longValue() - (System.currentTimeMillis() - scanStartTime));
        mainHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every view lookup below must finish before the presenter is touched, since its callbacks
        // use these fields.
        setContentView(R.layout.activity_wifi_security_main);
        rootView = findViewById(R.id.main);
        viewFlipper = findViewById(R.id.flipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
        wifiNameText = findViewById(R.id.tv_wifi_name);
        TextView successText = findViewById(R.id.tv_success);
        successText.setText(R.string.text_no_threats_found);
        safeResultContainer = findViewById(R.id.v_app_is_safe);
        maskImage = findViewById(R.id.iv_mask);
        okImage = findViewById(R.id.iv_ok);
        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        riskResultView = findViewById(R.id.cl_risk_result);
        beldeRenView = findViewById(R.id.lav_scan_anim);
        connectingAnimView = findViewById(R.id.lav_wifi_connecting);
        wifiNotAvailableTipText = findViewById(R.id.tv_wifi_not_available_tip);
        enableWifiButton = findViewById(R.id.btn_enable_wifi);
        netAccessStateIcon = findViewById(R.id.iv_net_access_state);
        wifiAuthStateIcon = findViewById(R.id.iv_wifi_auth_state);
        sslStripIcon = findViewById(R.id.iv_wifi_sslstrip_state);
        sslSplitIcon = findViewById(R.id.iv_wifi_sslsplit_state);
        locationNotAvailableView = findViewById(R.id.cl_location_not_available);
        // Each button of the location and risk panels gets its own listener, which receives this
        // activity.
        findViewById(R.id.btn_enable_location).setOnClickListener(new EnableLocationClickListener(this));
        findViewById(R.id.btn_still_use).setOnClickListener(new StillUseClickListener(this, 0));
        findViewById(R.id.btn_change_wifi).setOnClickListener(new ChangeWifiClickListener(this, 0));
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_wifi_security);
        titleBar.barBackgroundColor = 0;
        configure.f(new y9_2(this, 1));
        configure.a();
        PresenterHolder<WifiSecurityMainContract> presenterHolder = this.presenterHolder;
        // A null bundle means a fresh start, so the presenter's clear() runs. On recreation it
        // gets refresh() instead.
        if (bundle == null) {
            presenterHolder.getPresenter().clear();
        } else {
            presenterHolder.getPresenter().refresh();
        }
        // Picks the day or night scan animation. The image folder is switched together with the
        // JSON so that the animation's images resolve from the matching set.
        if (!PackageUtils.isNightMode(this)) {
            beldeRenView.setAnimation("lottie/wifi_security/wifi_security_scan/data.json");
            beldeRenView.setImageAssetsFolder("lottie/wifi_security/wifi_security_scan/images");
        } else {
            beldeRenView.setAnimation("lottie/wifi_security/wifi_security_scan_night/data.json");
            beldeRenView.setImageAssetsFolder("lottie/wifi_security/wifi_security_scan_night/images");
        }
    }

    @Override
    public final void onDestroy() {
        // Drops every pending reveal before teardown, so no posted step runs on a destroyed
        // activity.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The layout's own top margins are read here, before the insets listener is attached. They
        // are passed to LayoutMarginListener along with the params objects they came from.
        ConstraintLayout.LayoutParams safeLayoutParams = (ConstraintLayout.LayoutParams) safeResultContainer.getLayoutParams();
        int safeTopMargin = safeLayoutParams.topMargin;
        ConstraintLayout.LayoutParams maskLayoutParams = (ConstraintLayout.LayoutParams) maskImage.getLayoutParams();
        int maskTopMargin = maskLayoutParams.topMargin;
        ViewGroup root = rootView;
        LayoutMarginListener
                listener = new LayoutMarginListener(this, safeLayoutParams, safeTopMargin, maskLayoutParams, maskTopMargin);
        WeakHashMap<View, ViewAnimation> animations = ViewSupport.animations;
        ViewSupport.InsetsImpl.setOnApplyInsetsListener(root, listener);
    }

    public final void onResultDismissed(boolean shouldScan) {
        // true asks the presenter to showLoading again; false closes the screen.
        if (shouldScan) {
            presenterHolder.getPresenter().showLoading();
        } else {
            finish();
        }
    }

    // Holds the activity only weakly so a pending task does not leak it.
    public final fh_2 createWeakTask(Runnable taskRunnable) {
        WeakReference reference = new WeakReference<>(this);
        return new fh_2(1, reference, taskRunnable);
    }

    @Override
    public final void onScanFinished(Vector resultMessages) {
        // Records the finish time and a has-scanned flag in the private wifi_security preferences
        // before the reveal is scheduled.
        long now = System.currentTimeMillis();
        SharedPreferences prefs = getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        SharedPreferences.Editor timeEditor = prefs == null ? null : prefs.edit();
        if (timeEditor != null) {
            timeEditor.putLong("last_clean_threats_time", now);
            timeEditor.apply();
        }
        SharedPreferences scannedPrefs = getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        SharedPreferences.Editor scannedEditor = scannedPrefs == null ? null : scannedPrefs.edit();
        if (scannedEditor != null) {
            scannedEditor.putBoolean("has_scanned_wifi_security", true);
            scannedEditor.apply();
        }
        // The final reveal is wrapped weakly like the per-check steps and carries the whole result
        // vector.
        fh_2 task = createWeakTask(new qh_2(1, this, resultMessages));
        // The reveal targets 7500 ms plus 0 to 1499 ms after scanStartTime. That is always later
        // than the latest check slot, at most 7499 ms. For example, a draw of 400 with 3000 ms
        // elapsed posts after 4900 ms.
        long delay = Math.max(0, new Random().nextInt(1500) + 7500 - (System.currentTimeMillis() - scanStartTime));
        mainHandler.postDelayed(task, delay);
    }

    @Override
    public final void showConnectedWifi(String ssid) {
        // Hides the not-available panel and the connecting animation, and shows the SSID on both
        // the scan page and the risk page.
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.GONE);
        viewFlipper.setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();
        wifiNameText.setText(ssid);
        TextView riskWifiName = findViewById(R.id.tv_risk_wifi_name);
        riskWifiName.setText(ssid);
        // Starts the pacing clock from which every show*Result delay and the onScanFinished delay
        // are measured.
        scanStartTime = System.currentTimeMillis();

        presenterHolder.getPresenter().showEmpty();
    }

    @Override
    public final void showWifiNotConnected() {
        // Cancels any reveal still pending from a scan, so it cannot change views on the now
        // hidden scan page.
        mainHandler.removeCallbacksAndMessages(null);
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        viewFlipper.setVisibility(View.GONE);
        (findViewById(R.id.iv_wifi_not_available_logo)).setVisibility(View.GONE);
        connectingAnimView.setVisibility(View.VISIBLE);
        connectingAnimView.playAnimation();
        enableWifiButton.setText(getString(R.string.text_choose_wifi));
        wifiNotAvailableTipText.setText(R.string.text_wifi_not_connected);
        // In this state the button offers to choose a network, while showWifiNotAvailable reuses
        // the same button to enable Wi-Fi.
        enableWifiButton.setOnClickListener(new ChooseWifiClickListener(this, 0));
    }

    @Override
    public final void showWifiNotAvailable() {
        // Uses the same cancel as showWifiNotConnected. This state differs by showing the logo
        // instead of the connecting animation, and by offering to enable Wi-Fi.
        mainHandler.removeCallbacksAndMessages(null);
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        viewFlipper.setVisibility(View.GONE);
        findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();
        enableWifiButton.setText(R.string.text_enable_wifi);
        wifiNotAvailableTipText.setText(R.string.text_wifi_not_enable);
        enableWifiButton.setOnClickListener(new EnableWifiClickListener(this, 0));
    }

    @Override
    public final void showLocationNotAvailable() {
        locationNotAvailableView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showProgress() {
        // Leaving the location prompt hides its panel and then calls the presenter's hideLoading.
        locationNotAvailableView.setVisibility(View.GONE);
        presenterHolder.getPresenter().hideLoading();
    }

    @Override
    public final void showRiskResult() {
        // Turns off the light status bar style, paints the root in the primary colour and shows
        // the safe container in place of the risk page.
        PackageUtils.setLightStatusBar(getWindow(), false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
        safeResultContainer.setVisibility(View.VISIBLE);
        riskResultView.setVisibility(View.GONE);
        okImage.setVisibility(View.VISIBLE);
        okImage.animate().scaleX(1f).scaleY(1f).setDuration(500L).start();
        // Records the risky-network-switched message as the result and posts the next step one
        // second later, held weakly.
        resultParams = new CleanItemInfo(getString(R.string.title_wifi_security), getString(R.string.text_risky_wifi_switched));
        fh_2 task = createWeakTask(new r9_2(this, 1));
        mainHandler.postDelayed(task, 1000L);
    }

    @Override
    public final void showTaskResult() {
        // resultParams is set by showRiskResult or by the safe path of revealScanResult. If
        // neither has run, the no-threats text is used.
        if (resultParams == null) {
            resultParams = new CleanItemInfo(getString(R.string.title_wifi_security), getString(R.string.text_no_threats_found));
        }
        performCleanTask(12, R.id.main, resultParams, new CleanCallback("N_TR_WifiSecurity"), okImage, 500);
    }

    /**
     * The scan's results are revealed (run by the delayed step that onScanFinished posts): with no
     * risk, the safe result and then the task result; otherwise the risk page with one row per
     * risk message, and the choice to keep or change the network.
     */
    public final void revealScanResult(Vector resultMessages) {
        beldeRenView.cancelAnimation();
        final ArrayList<String> risks = new ArrayList<>();
        for (Object o : resultMessages) {
            ScanStatus status = (ScanStatus) o;
            // Category 0 counts as no risk. Every other category adds its message as one row, so
            // the list can hold fewer rows than the vector has entries.
            if (status.category != 0) {
                risks.add(status.message);
            }
        }
        // With no risks, the check page is hidden, the safe result is shown and the follow-up step
        // is posted after one second, as in showRiskResult.
        if (risks.isEmpty()) {
            viewFlipper.setVisibility(View.GONE);
            safeResultContainer.setVisibility(View.VISIBLE);
            okImage.setVisibility(View.VISIBLE);
            resultParams = new CleanItemInfo(getString(R.string.title_wifi_security), getString(R.string.text_no_threats_found));
            mainHandler.postDelayed(createWeakTask(new r9_2(this, 1)), 1000L);
            return;
        }
        RecyclerView riskList = findViewById(R.id.rv_risk_messages);
        riskList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // A fresh adapter is built over this scan's filtered messages only, replacing any earlier
        // adapter and layout manager.
        riskList.setAdapter(new RecyclerView.Adapter<RiskMessageViewHolder>() {
            @Override
            public RiskMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RiskMessageViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(RiskMessageViewHolder holder, int position) {
                holder.messageText.setText(risks.get(position));
            }

            @Override
            public int getItemCount() {
                return risks.size();
            }
        });
        // Flips to the next page using the scan in and out animations set in onCreate, then shows
        // the risk panel.
        viewFlipper.showNext();
        riskResultView.setVisibility(View.VISIBLE);
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public WifiSecurityMainActivity() {
        super();
        // Randomised delays for revealing the four check results, in shuffled order
        ScanDelayList scanDelaysList = new ScanDelayList();
        Random random = new Random();
        // The offsets 500, 2500, 4500 and 6500 ms, each plus 0 to 999 ms, give ranges of 500–1499,
        // 2500–3499, 4500–5499 and 6500–7499. These never overlap, so the results land at least
        // 1001 ms apart when their callbacks arrive in time.
        scanDelaysList.add(random.nextInt(1000) + 500L);
        scanDelaysList.add(random.nextInt(1000) + 2500L);
        scanDelaysList.add(random.nextInt(1000) + 4500L);
        scanDelaysList.add(random.nextInt(1000) + 6500L);
        // Shuffling assigns the four slots to the check indices at random, so the order in which
        // the checks finish differs per instance.
        Collections.shuffle(scanDelaysList);
        this.scanDelays = scanDelaysList;
    }

    /**
     * The row holder for risk messages, also used by WifiRiskListAdapter. It inflates
     * list_item_wifi_risk_item and finds the message TextView once, at creation.
     */
    public static final class RiskMessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public RiskMessageViewHolder(ViewGroup parent) {
            super(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_wifi_risk_item, parent, false));
            messageText = itemView.findViewById(R.id.tv_risk_message);
        }
    }

    @Override
    public final ArrayList getMenuItems() {
        ArrayList list = new ArrayList();
        // Adds a single title-bar action labelled with the white list title; its clicks go to
        // ActionClickHandler with this activity.
        list.add(new TitleBar.i_2(
                new TitleBar.b_2(),
                new TitleBar.e_2(R.string.title_white_list),
                new ActionClickHandler(this)));
        return list;
    }

    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    @Override
    public final String getFirstAdPlacement() {
        // Returns the ad placement name for the first slot; getResultAdPlacement returns the name
        // used for the result slot.
        return "I_TRA_WifiSecurity";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_WifiSecurity";
    }
}
