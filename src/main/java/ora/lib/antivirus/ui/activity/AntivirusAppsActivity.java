/*
 * Scans one app, named by the package in the launching intent, and shows either a safe result or a
 * virus-detected panel. onCreate binds the views, prepares a safe-to-danger background color
 * animator and asks the presenter to scan. The AppsView callbacks then switch between the
 * scanning, virus and safe views. Every route to a safe outcome first stores resultItem and then
 * calls showSafeResult. showTaskResult hands that same resultItem to performCleanTask.
 * Uninstalling or ignoring from the virus panel reverses the color animation and falls back to the
 * safe path.
 */
package ora.lib.antivirus.ui.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.runnables.EventRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.HashMap;

import app.ui.listeners.AddToIgnoreConfirmListener;
import app.ui.listeners.AntivirusAppsClickListener;
import app.ui.listeners.FinishActivityListener;
import app.ui.listeners.PerformCleanClickListener;

import contract.AppsPresenter;
import contract.AppsView;

import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.common.avengine.model.ScanResult;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import utils.PackageUtils;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import app.lifecycle.Analytics;

import app.core.ThLogger;

import model.AppInfo;

@RequiresPresenter(AntivirusAppsPresenter.class)
public class AntivirusAppsActivity extends PerformCleanActivity<AppsPresenter> implements AppsView, TaskCompleteAnimView.TaskCompleteListener {

    public static final ThLogger LOG2 = new ThLogger("AntivirusAppsActivity");
    /**
     * Tracking name passed to performCleanTask together with resultItem.
     */
    public final CleanCallback trackingKey = new CleanCallback("N_TR_AntivirusApps");
    public AppInfo appInfo;
    public String packageName;
    public ObjectAnimator backgroundAnimator;
    public LottieAnimationView beldeRenView;
    public View scanningView;
    public TaskCompleteAnimView taskCompleteView;
    public View virusDetectedView;
    public TitleBar titleBar;
    public TextView summaryText;
    /**
     * Item shown by the clean-task result screen. It is assigned on every safe path before
     * showSafeResult runs.
     */
    public CleanItemInfo resultItem;
    public View safeView;
    public ImageView okIcon;
    public View mainView;
    public int safeColor;

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_AntivirusSingleApp";
    }

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_AntivirusSingleApp";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_antivirus_apps);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The extra key is used as it stands. A missing or empty value finishes the activity
        // before any view is touched, so later code can assume packageName is non-empty.
        String stringExtra = intent.getStringExtra("avsa://package_name");
        this.packageName = stringExtra;
        if (TextUtils.isEmpty(stringExtra)) {
            finish();
            return;
        }
        AppInfo appInfo = new AppInfo(this.packageName);
        this.appInfo = appInfo;
        appInfo.setAppName(PackageUtils.getAppName(this, this.packageName));
        this.mainView = findViewById(R.id.main);
        this.okIcon = findViewById(R.id.iv_ok);
        this.virusDetectedView = findViewById(R.id.v_virus_detected);
        this.safeView = findViewById(R.id.v_app_is_safe);
        this.scanningView = findViewById(R.id.cl_scanning);
        this.beldeRenView = findViewById(R.id.lav_anim);
        ImageView imageView = findViewById(R.id.iv_icon);
        this.summaryText = findViewById(R.id.tv_scan_summary);
        ((TextView) findViewById(R.id.tv_app_name)).setText(this.appInfo.appName);

        TaskCompleteAnimView taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        this.taskCompleteView = taskCompleteAnimView;
        taskCompleteAnimView.setTaskCompleteAnimViewListener(this);

        TitleBar titleBarFindViewById = (TitleBar) findViewById(R.id.title_bar);
        this.titleBar = titleBarFindViewById;
        TitleBar.TitleBarConfigure titleBarConfigureConfigure = titleBarFindViewById.getConfigure();
        titleBarConfigureConfigure.titleBar.titleMode = TitleBar.TitleMode.View;
        titleBarConfigureConfigure.setTitle(R.string.title_antivirus);
        titleBarConfigureConfigure.setBackButtonListener(new FinishActivityListener(this));
        titleBarConfigureConfigure.apply();

        // The image folder and the JSON must point into the same animation directory, because the
        // animation loads its images from that folder.
        this.beldeRenView.setImageAssetsFolder("lottie/antivirus/antivirus_scan_app/images");
        this.beldeRenView.setAnimation("lottie/antivirus/antivirus_scan_app/data.json");

        com.bumptech.glide.c_2.b(this).d(this).p(this.appInfo).N(imageView);

        // The ignore and uninstall controls live inside the virus panel, so they are looked up
        // within virusDetectedView rather than the whole layout.
        View viewViewById = this.virusDetectedView.findViewById(R.id.tv_add_ignore_list);
        View viewViewById2 = this.virusDetectedView.findViewById(R.id.btn_uninstall);
        ImageView imageViewViewById = this.virusDetectedView.findViewById(R.id.iv_app_logo);
        viewViewById.setOnClickListener(new AntivirusAppsClickListener(this, 0));
        viewViewById2.setOnClickListener(new PerformCleanClickListener(this, 0));
        com.bumptech.glide.c_2.b(this).d(this).p(this.appInfo).N(imageViewViewById);

        // safeColor is kept in a field, while the danger color is needed only as the animator's
        // end value.
        this.safeColor = ContextCompat.getColor(this, R.color.antivirus_safe_01);
        int iColor = ContextCompat.getColor(this, R.color.antivirus_danger_01);
        ObjectAnimator objectAnimatorOfInt = ObjectAnimator.ofInt(this.mainView, "backgroundColor", this.safeColor, iColor);
        this.backgroundAnimator = objectAnimatorOfInt;
        objectAnimatorOfInt.setDuration(500L);
        // Without ArgbEvaluator, ofInt would interpolate the packed color integer as a plain
        // number and pass through unrelated colors. The evaluator blends each channel instead,
        // going from safeColor to the danger color over 500 ms.
        this.backgroundAnimator.setEvaluator(new ArgbEvaluator());
        // Only a fresh launch starts a scan. When the activity is recreated from saved state, no
        // new scan is requested here.
        if (bundle == null) {
            presenterDelegate.getPresenter().scanApp(this.packageName);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with the package no longer installed is treated as the app being removed.
        // If the app is still installed, nothing changes and the virus panel stays up.
        if (requestCode == 1 && !PackageUtils.isAppInstalled(this, this.packageName)) {
            this.virusDetectedView.setVisibility(View.GONE);
            // reverse() runs the background back from the danger color to the safe color, undoing
            // the start() made when the threat was shown.
            this.backgroundAnimator.reverse();
            PackageUtils.setLightStatusBar(getWindow(), false);
            this.resultItem = new CleanItemInfo(getResources().getString(R.string.title_antivirus), getResources().getString(R.string.text_no_virus_threat_found));
            showSafeResult();
        }
    }

    @Override
    public final void showAppUninstalled() {
        this.scanningView.setVisibility(View.GONE);
        this.titleBar.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_success)).setText(R.string.result_app_has_uninstalled);
        this.resultItem = new CleanItemInfo(getString(R.string.title_antivirus), getString(R.string.result_app_has_uninstalled));
        showSafeResult();
    }

    @Override
    public final void showScanResult(ScanResult scanResult) {
        // The scanning animation is stopped before its container is hidden.
        this.beldeRenView.cancelAnimation();
        this.scanningView.setVisibility(View.GONE);
        this.titleBar.setVisibility(View.VISIBLE);
        // A missing result or a score of 6 or less counts as safe. A score of 6 takes the safe
        // path, while 7 shows the virus panel and sends OTH_VirusDetected with the score and
        // package name.
        if (scanResult == null || scanResult.score <= 6) {
            this.resultItem = new CleanItemInfo(getResources().getString(R.string.title_antivirus), getResources().getString(R.string.text_no_virus_threat_found));
            showSafeResult();
        } else {
            LOG2.info("Show virus detected, scanResult: " + scanResult);
            this.summaryText.setText(scanResult.summary);
            this.backgroundAnimator.start();
            this.virusDetectedView.setVisibility(View.VISIBLE);
            PackageUtils.setLightStatusBar(getWindow(), false);
            HashMap<String, Object> map = new HashMap<>();
            map.put("score", scanResult.score);
            map.put("package_name", this.packageName);
            Analytics.getInstance().sendEvent("OTH_VirusDetected", map);
        }
    }

    @Override
    public final void showScanningState() {
        this.scanningView.setVisibility(View.VISIBLE);
        this.beldeRenView.playAnimation();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showTaskResult() {
        getIntent();
        // resultItem must already be set here, which each safe path does before showSafeResult.
        // The tracking name and okIcon go along with it.
        performCleanTask(11, R.id.main, this.resultItem, this.trackingKey, this.okIcon, 500);
    }

    @Override
    public final void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        // Waits 1000 ms on mainView's message queue before running the runnable.
        this.mainView.postDelayed(new EventRunnable(this, 4), 1000L);
    }

    /**
     * Shared ending for every safe outcome: it reveals the safe view and starts the completion
     * animation, whose listener this activity became in onCreate.
     */
    public final void showSafeResult() {
        this.safeView.setVisibility(View.VISIBLE);
        PackageUtils.setLightStatusBar(getWindow(), false);
        this.taskCompleteView.setVisibility(View.VISIBLE);
        this.taskCompleteView.startAnimation();
    }

    @Override
    public final void onIgnoreVirus() {
        this.virusDetectedView.setVisibility(View.GONE);
        this.backgroundAnimator.reverse();
        this.resultItem = new CleanItemInfo(getResources().getString(R.string.title_antivirus), getResources().getString(R.string.text_no_virus_threat_found));
        showSafeResult();
    }

    /**
     * Confirmation dialog for adding the app to the ignore list. Only the confirm button gets a
     * handler, built with this fragment.
     */
    public static class IgnoreListConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusAppsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.text_ask_add_to_ignore_list);
            builder.setMessage(R.string.text_msg_confirm_add_app_to_ignore_list);
            builder.setPositiveButton(R.string.confirm, new AddToIgnoreConfirmListener(this), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
