/*
 * Runs the antivirus scan screen. On creation it either shows a recent "no threats" result page at
 * once or asks the presenter to start a scan. The presenter's callbacks then animate the app,
 * virus, malware and, for deep scans only, file scan rows. When results arrive, risky and safe
 * entries fill two sections of the threat list. Removing entries recounts the risks, and once none
 * remain it records the clean time and schedules a delayed follow-up. The isScanning field decides
 * whether back shows an exit-confirmation dialog, and isExitAllowed decides whether finish()
 * closes directly or first goes through an interstitial ad.
 */
package ora.lib.antivirus.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.listeners.AntivirusMainClickListener;
import app.ui.listeners.AntivirusMainRunnable;
import app.ui.listeners.BannerAdShowListener;
import app.ui.listeners.DialogFinishClickListener;
import app.ui.listeners.InterstitialCloseListener;
import app.ui.listeners.MainScreenRunnable;
import app.ui.listeners.ScanProgressUpdater;
import app.ui.listeners.ThreatActionClickListener;

import velvatra.RiskThreatMatcher;
import velvatra.RiskThreatSection;
import velvatra.SafetyThreatMatcher;
import velvatra.SafetyThreatSection;
import velvatra.ThreatSection;
import velvatra.ThreatSectionAdapter;

import antivirusmvp.AntivirusMainView;
import antivirusmvp.AntivirusPresenterBase;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import com.applovin.impl.sdk.p1_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import drawables.DrawableLoader;

import app.util.InterstitialUtils;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import app.remoteconfig2.RemoteConfigController;

import widgets.ScanItemView;

import app.id.ItemLists;

import settings.SettingsClickListener;

import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.SafetyThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.antivirus.ui.view.PreserverAnimationLinearLayoutManager;
import ora.lib.antivirus.ui.view.ScanView;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import utils.PackageUtils;

import x40.AdFreeChecker;

/**
 * Binds this view to AntivirusMainPresenter; every scan action below reaches it through
 * presenterHolder.getPresenter().
 */
@RequiresPresenter(AntivirusMainPresenter.class)
public class AntivirusMainActivity extends PerformCleanActivity<AntivirusPresenterBase> implements AntivirusMainView, TaskCompleteAnimView.TaskCompleteListener, AdActivityCallbacks {
    public static final ThLogger LOG3 = new ThLogger("AntivirusMainActivity");


    /**
     * Tracker tag handed to performCleanTask in showTaskResult together with the result info.
     */
    public final CleanCallback tracker = new CleanCallback("N_TR_Antivirus");
    /**
     * Created by startProgressAnimation and cancelled by finishAppScan once the app row completes.
     */
    public ValueAnimator progressAnimator;
    /**
     * Spins the scan image during a scan. It is rebuilt on each startScanAnimation and released in
     * onDestroy.
     */
    public ObjectAnimator rotationAnimator;
    /**
     * Added to the title bar but hidden right after the bar is configured.
     */
    public TitleBar.TitleBarItem settingsItem;
    public ScanItemView appScanView;
    public TextView detailsText;
    public ProgressBar progressBar;
    public TextView progressValueText;
    public ViewFlipper flipper;
    public ImageView scanShieldIcon;
    /**
     * True from startScanAnimation until showScanResults; while true, back presses open the
     * exit-confirmation dialog instead of leaving.
     */
    public boolean isScanning = false;
    public ImageView okImageView;
    public AdManager.AdPresenter bannerAd;
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    public RelativeLayout mainLayout;
    public TitleBar titleBar;
    public TaskCompleteAnimView taskCompleteAnimView;
    public LinearLayout resultLayout;
    public TextView resultMessageText;
    public ScanItemView fileScanView;
    /**
     * Read from the "deep_scan" extra. It decides whether the file scan row is shown and whether
     * "has_deep_scan" is recorded with the results.
     */
    public boolean isDeepScan;
    public TextView threatsDetailsText;
    public TextView threatStateText;
    public TextView scanProcedureText;
    public ScanItemView virusScanView;
    public ScanItemView malwareScanView;
    public ImageView scanImageView;
    /**
     * Every delayed step of this screen is posted here, so onDestroy can drop them all with one
     * call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ThreatSectionAdapter threatsAdapter;
    /**
     * Set by showResultPage and read by showTaskResult; it stays null until the result page has
     * been built.
     */
    public CleanItemInfo resultInfo;
    /**
     * While false, finish() shows the "I_TRB_Antivirus" interstitial instead of closing the
     * activity.
     */
    public boolean isExitAllowed = false;
    /**
     * Passed to the threat adapter as its click listener, so row actions come back to this
     * activity.
     */
    public final ThreatListListener threatItemListener = new ThreatListListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_main);

        // Both ad scenes are registered before any ad request. The interstitial scene is the one
        // finish() uses, and the banner scene is the one checked further down.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRB_Antivirus");
        AdManager.getInstance().onSceneEntered(AdType.Banner, "B_AntivirusScanning");
        Intent intent = getIntent();
        // A missing extra means a normal scan, so the file scan row stays hidden.
        isDeepScan = intent.getBooleanExtra("deep_scan",
                false);

        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        ArrayList<TitleBar.TitleBarItem> menuItems = new ArrayList<>();
        settingsItem = new TitleBar.TitleBarItem(new TitleBar.TitleBarIcon(R.drawable.ic_vector_setting),
                new TitleBar.TitleBarText(antivirus.security.clean.master.battery.ora.R.string.settings),new SettingsClickListener(this));
        menuItems.add(settingsItem);

        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        // Made transparent so the title bar sits over the scan screen background.
        titleBar.titleBackgroundColor =
                ContextCompat.getColor(titleBar.getContext(), R.color.transparent);
        configure.setBackClickListener(new AntivirusMainClickListener(this, 0));
        titleBar.menuItems = menuItems;
        configure.apply();
        // Hiding after apply() needs the refresh() call that follows to take effect.
        settingsItem.visible = false;
        titleBar.refresh();

        flipper = findViewById(R.id.flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));

        ScanView scanView = findViewById(R.id.v_scan);
        mainLayout = findViewById(R.id.main);
        // The scan view's items are taken by index: 0 app, 1 virus, 2 malware, 3 files.
        appScanView = scanView.getScanItem(0);
        virusScanView = scanView.getScanItem(1);
        malwareScanView = scanView.getScanItem(2);
        fileScanView = scanView.getScanItem(3);

        fileScanView.setVisibility(isDeepScan ? View.VISIBLE : View.GONE);

        detailsText = findViewById(R.id.tv_details);
        progressBar = findViewById(R.id.pb_progress);
        progressValueText = findViewById(R.id.tv_progress_value);
        scanImageView = findViewById(R.id.iv_scan);
        scanShieldIcon = findViewById(R.id.iv_scan_icon);
        scanProcedureText = findViewById(R.id.tv_scan_procedure);
        threatStateText = findViewById(R.id.tv_threat_state);
        threatsDetailsText = findViewById(R.id.tv_threats_details);
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_threats);
        threatsAdapter = new ThreatSectionAdapter(this);
        threatsAdapter.clickListener = threatItemListener;
        recyclerView.setAdapter(threatsAdapter);
        recyclerView.setHasFixedSize(true);
        // The recycler uses the package's own linear layout manager; the adapter above is shared
        // with removeThreat and showResultPage.
        recyclerView.setLayoutManager(new PreserverAnimationLinearLayoutManager(this));
        resultLayout = findViewById(R.id.ll_result);
        okImageView = findViewById(R.id.iv_ok);
        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        // The completion animation view may be absent from the layout, so the listener is set only
        // when it is found.
        if (taskCompleteAnimView != null) {
            taskCompleteAnimView.setTaskCompleteAnimViewListener(this);
        }
        resultMessageText = findViewById(R.id.tv_result_message);
        bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);
        // The banner area is hidden when the user is ad-free or when "ad_config" has
        // "is_ads_disabled". Otherwise the layout is left as inflated, ready for showBannerAd.
        boolean isAdFree = AdFreeChecker.isAdFree();
        if (!isAdFree) {
            SharedPreferences adPrefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            boolean isDisabled = (adPrefs != null) && adPrefs.getBoolean("is_ads_disabled", false);
            if (isDisabled) {
                bannerAdContainer.setVisibility(View.INVISIBLE);
                bannerAdPlaceholder.setVisibility(View.GONE);
            }
        } else {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }

        // The upgraded-apps counter is reset to 0 on every creation, including recreation after a
        // configuration change.
        SharedPreferences sharedPrefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (sharedPrefs == null) ? null : sharedPrefs.edit();
        if (editor != null) {
            editor.putInt("upgraded_non_scanned_apps_count", 0);
            editor.apply();
        }

        // Only a fresh launch decides between scanning and the quick result page; a recreated
        // instance rebuilds its UI from the presenter's state.
        if (savedInstanceState == null) {
            long currentTime = System.currentTimeMillis();
            SharedPreferences prefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            long lastCleanTime = (prefs == null) ? 0L : prefs.getLong("last_clean_threats_time", 0L);
            // With no stored clean time, lastCleanTime is 0, so the elapsed time is large and a
            // scan runs. Example: now 1,000,000 ms, last clean 400,000, interval 900,000 gives
            // 600,000 < 900,000, so the result page is shown. A remote interval of 0 never passes
            // the check, and a clock earlier than the stored time skips it.
            if (currentTime > lastCleanTime) {
                long elapsedTime = currentTime - lastCleanTime;
                long scanInterval = RemoteConfigController.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval");
                if (elapsedTime < scanInterval) {
                    SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                    boolean alwaysOptimize = (mainPrefs == null) ? false : mainPrefs.getBoolean("always_optimize_enabled", false);
                    if (!alwaysOptimize) {
                        showResultPage(false);
                        // Returning here skips the scan, the first-visit toast and the banner
                        // request.
                        isExitAllowed = false;
                        return;
                    }
                }
            }

            SharedPreferences antivirusPrefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            boolean hasEnteredAntivirus = (antivirusPrefs == null) ? false : antivirusPrefs.getBoolean("has_entered_antivirus", false);
            // The explanatory toast appears only until "has_entered_antivirus" has been stored
            // once.
            if (!hasEnteredAntivirus) {
                Toast.makeText(this, R.string.toast_virus_scan_first_time_explanation,
                        Toast.LENGTH_LONG).show();
                SharedPreferences antivirusPrefs2 = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = (antivirusPrefs2 == null) ? null : antivirusPrefs2.edit();
                if (editor2 != null) {
                    editor2.putBoolean("has_entered_antivirus", true);
                    editor2.apply();
                }
            }

            // Starts the presenter's scan, which then calls back into the start, progress and
            // finish methods below.
            presenterHolder.getPresenter().startScan(isDeepScan);

            // The banner is requested only on a fresh scan and only when the ad manager allows
            // this placement.
            if (AdManager.getInstance().canShowAd(AdType.Banner, "B_AntivirusScanning")) {
                bannerAd = AdManager.getInstance().showBannerAd(this, bannerAdContainer, "B_AntivirusScanning", new BannerAdShowListener(this));

            }
        } else if (presenterHolder.getPresenter().hasRiskFound()) {
            // After recreation, found risks are redrawn, a running scan gets its animation back,
            // and any other state closes the screen through the overridden finish().
            showScanResults(presenterHolder.getPresenter().getRiskResult());
        } else if (presenterHolder.getPresenter().isScanning()) {
            startScanAnimation();

        } else {
            finish();
        }
        // Reset in every path that reaches here, so the first finish() after creation still goes
        // through the interstitial.
        isExitAllowed = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one uninstallApp uses. The presenter rechecks the threat whatever
        // resultCode the uninstall screen returned.
        if (requestCode == 0) {
            LOG3.debug("==> onActivityResult: REQUEST_SINGLE_UNINSTALL");

            presenterHolder.getPresenter().checkUninstallThreat();

        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so it does not outlive its container.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (rotationAnimator != null) {
            // Listeners are removed before cancel() so no end callbacks run on a destroyed screen.
            rotationAnimator.removeAllListeners();
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // Clears pending delayed runnables, which would otherwise touch views after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isScanning) {
            // The tag used here is the same one showScanResults looks up to dismiss this dialog
            // when results arrive.
            new ConfirmExitScanDialogFragment().showDialog(this, "ConfirmExitScanDialogFragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only if one was shown; showResultPage and onDestroy null it.
        if (bannerAd != null) {
            bannerAd.show();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses, matching the show() in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void startScanAnimation() {
        isScanning = true;
        // Any earlier animator is cancelled first, so a restored scan does not leave two animators
        // spinning the same view.
        if (rotationAnimator != null) {
            rotationAnimator.removeAllListeners();
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        rotationAnimator = ObjectAnimator.ofFloat(scanImageView, View.ROTATION, new float[]{0.0f, 360.0f});
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(800L);
        // Spins forever at 800 ms per turn, until the animator is cancelled.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
        // The app row is started here because it is the first step of every scan.
        appScanView.start();
    }

    @Override
    public void startProgressAnimation() {
        // Animates 0 to 10 over two seconds; each value goes to ScanProgressUpdater, which drives
        // the on-screen progress.
        progressAnimator = ValueAnimator.ofInt(new int[]{0, 10});
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(2000L);
        progressAnimator.addUpdateListener(new ScanProgressUpdater(this));
        progressAnimator.start();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishAppScan(int threatsNum) {
        // Cancels only a running animator, and removes listeners first so the updater stops
        // writing progress.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        // The same setter shows percentages during the step and the threat count once the step
        // finishes.
        appScanView.setProgressNum(threatsNum);
        appScanView.complete();
    }

    @Override
    public void showVirusScanStart() {
        // Each step's start replaces the shared procedure text before starting its own row.
        scanProcedureText.setText(R.string.desc_scan_virus);
        virusScanView.start();
    }

    @Override
    public void updateVirusScanProgress(int percent) {
        virusScanView.setProgressNum(percent);
    }

    @Override
    public void finishVirusScan(int threatsNum) {
        virusScanView.setProgressNum(threatsNum);
        virusScanView.complete();
    }

    @Override
    public void showMalwareScanStart() {
        scanProcedureText.setText(R.string.desc_scan_malware);
        malwareScanView.start();
    }

    @Override
    public void updateMalwareScanProgress(int percent) {
        malwareScanView.setProgressNum(percent);
    }

    @Override
    public void finishMalwareScan(int threatsNum) {
        malwareScanView.setProgressNum(threatsNum);
        malwareScanView.complete();
    }

    @Override
    public void setDetailsText(String text) {
        detailsText.setText(text);
    }

    @Override
    public void showFileScanStart() {
        scanProcedureText.setText(R.string.desc_scan_files);
        fileScanView.start();
        // The file step shows the external storage root path as its detail line.
        detailsText.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    public void setFileScanProgress(int percent) {
        // Same effect as updateFileScanProgress; both only set the file row's number.
        fileScanView.setProgressNum(percent);
    }

    @Override
    public void updateFileScanProgress(int percent) {
        fileScanView.setProgressNum(percent);
    }

    @Override
    public void showScanResults(ItemLists result) {
        // Clearing this first makes back presses leave normally from now on.
        isScanning = false;

        DialogFragment exitDialog = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("ConfirmExitScanDialogFragment");
        // A ThinkDialogFragment is closed with dismissSafely. Any other DialogFragment is
        // dismissed directly, and any exception from that is ignored.
        if (exitDialog != null) {
            if (exitDialog instanceof ThinkDialogFragment) {
                ((ThinkDialogFragment) exitDialog).dismissSafely(this);
            } else {
                try {
                    exitDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }

        // The summary text is based on the result's total count, set before the list sections are
        // built.
        int totalCount = result.totalCount();
        updateThreatSummary(totalCount);
        ArrayList<ThreatSection> threatItems = new ArrayList<>(3);

        // The risk section merges four result lists in this order. It must sit at index 0, because
        // removeThreat casts sections 0 and 1 by position.
        ArrayList riskData = new ArrayList<>();
        riskData.addAll(result.entries);
        riskData.addAll(result.extraEntries);
        riskData.addAll(result.pendingEntries);
        riskData.addAll(result.retainedEntries);
        RiskThreatSection riskSection = new RiskThreatSection();
        riskSection.title = getString(R.string.text_header_risk);
        riskSection.iconResId = R.drawable.ic_vector_result_risk;
        riskSection.threats = riskData;
        threatItems.add(riskSection);

        // The safe section keeps the result's own list as given, so later removals change that
        // list too.
        ArrayList safeData = result.skippedEntries;
        SafetyThreatSection safeSection = new SafetyThreatSection();
        safeSection.title = getString(R.string.text_header_safe);
        safeSection.iconResId = R.drawable.ic_vector_result_safe;
        safeSection.threats = safeData;
        threatItems.add(safeSection);

        // Both sections are always set, even when empty; removeThreat later rebuilds the visible
        // groups from non-empty sections only.
        threatsAdapter.setSections(threatItems);
        threatsAdapter.notifyDataSetChanged();

        // "has_deep_scan" is recorded only when a deep scan delivers results.
        if (isDeepScan) {
            SharedPreferences prefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
            if (editor != null) {
                editor.putBoolean("has_deep_scan", true);
                editor.apply();
            }
        }

        // The follow-up step runs after one second, and is not posted if the activity is already
        // finishing.
        if (!isFinishing()) {
            mainHandler.postDelayed(new MainScreenRunnable(this, 0), 1000L);
        }
    }

    @Override
    public void updateProgress(int progress) {
        // The numeric label and the bar always receive the same value.
        progressValueText.setText(String.valueOf(progress));
        progressBar.setProgress(progress);
    }

    @Override
    public void openDevelopmentSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // NEW_TASK with CLEAR_TASK opens the developer settings in a fresh task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // On failure both loggers record it and the toast is skipped.
            PackageUtils.LOG.error(null, e);
            LOG3.error("Fail to start development settings", null);
            return;
        }
        Toast.makeText(this, getString(R.string.text_toast_disable_usb_debugging),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateScanIcons(int threatsCount) {
        // Any positive count switches the scan image, shield and progress bar to their red
        // variants; zero or below restores the normal ones.
        if (threatsCount > 0) {
            scanImageView.setImageResource(R.drawable.img_virus_scan_red);
            scanShieldIcon.setImageResource(R.drawable.ic_vector_scan_virus_shield_red);
            progressBar.setProgressDrawable(
                    DrawableLoader.load(this, R.drawable.antivirus_progress_danger_indicator));
        } else {
            scanImageView.setImageResource(R.drawable.img_virus_scan);
            scanShieldIcon.setImageResource(R.drawable.ic_vector_scan_virus_shield);
            progressBar.setProgressDrawable(
                    DrawableLoader.load(this, R.drawable.antivirus_progress_indicator));
        }
    }

    @Override
    public void updateAppScanProgress(int percent) {
        appScanView.setProgressNum(percent);
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        // The completion animation is swapped for the static OK image before the next delayed
        // step.
        view.setVisibility(View.INVISIBLE);
        okImageView.setVisibility(View.VISIBLE);
        mainHandler.postDelayed(new p1_2(this, 1), 500L);
    }

    @Override
    public void finish() {
        // Until exit is allowed, finishing shows the interstitial with a loading screen, and
        // InterstitialCloseListener handles what follows.
        if (isExitAllowed) {
            super.finish();
        } else {
            InterstitialUtils.showInterstitialWithLoading(this,
                    "I_TRB_Antivirus", new InterstitialCloseListener(this));
        }
    }

    @Override
    public String getFirstAdPlacement() {
        return "I_TRA_Antivirus";
    }

    @Override
    public String getResultAdPlacement() {
        // The same interstitial placement that onCreate registers and finish() shows.
        return "I_TRB_Antivirus";
    }

    @Override
    public void showTaskResult() {
        CleanItemInfo info = resultInfo;
        ImageView imageView = okImageView;
        // Uses resultInfo and okImageView as prepared by showResultPage, with R.id.main as the
        // container for the clean result.
        performCleanTask(9, R.id.main, info, tracker, imageView, 0);
    }

    public void onThreatCountChanged(int count) {
        (presenterHolder.getPresenter()).saveRiskIssueCount(count);
        if (count > 0) {
            scanImageView.setImageResource(R.drawable.img_virus_scan_red);
            scanShieldIcon.setImageResource(R.drawable.ic_vector_scan_virus_shield_red);
            progressBar.setProgressDrawable(
                    DrawableLoader.load(this, R.drawable.antivirus_progress_danger_indicator));
        } else {
            scanImageView.setImageResource(R.drawable.img_virus_scan);
            scanShieldIcon.setImageResource(R.drawable.ic_vector_scan_virus_shield);
            progressBar.setProgressDrawable(
                    DrawableLoader.load(this, R.drawable.antivirus_progress_indicator));
        }
    }

    public void updateThreatSummary(int threatCount) {
        if (threatCount > 0) {
            threatStateText.setTextColor(ContextCompat.getColor(this, R.color.red_main));
            threatStateText.setText(R.string.text_threat_danger);
            // The plural string is chosen by threatCount and formatted with it, then parsed as
            // HTML. For example, 3 selects the "other" form with 3 inserted.
            threatsDetailsText.setText(
                    Html.fromHtml(getResources().getQuantityString(R.plurals.desc_threats_found,
                            threatCount, Integer.valueOf(threatCount))));
        } else {
            threatStateText.setTextColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
            threatStateText.setText(R.string.text_threat_safe);
            // With no threats the details line is hidden rather than cleared.
            threatsDetailsText.setVisibility(View.GONE);
        }
    }

    public void showResultPage(boolean isFixed) {
        // The banner is destroyed here because the result page has no banner.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // The background and status bar take the primary color, and light status bar icons are
        // turned off for it.
        mainLayout.setBackgroundColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
        PackageUtils.setLightStatusBar(getWindow(), false);
        flipper.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // isFixed is true when threats were removed and false for the quick "no threats" page
        // shown from onCreate.
        String resultMessage = isFixed ?
                getString(R.string.text_threats_resolved) :
                getString(R.string.text_no_threats_found);
        resultMessageText.setText(resultMessage);

        CleanItemInfo itemInfo = new CleanItemInfo(
                getString(R.string.title_antivirus),
                resultMessage);
        // Stored for showTaskResult, which hands it to performCleanTask.
        resultInfo = itemInfo;

        // Passing null empties the list so no stale threat rows remain behind the result page.
        threatsAdapter.setSections(null);
        threatsAdapter.notifyDataSetChanged();
        titleBar.setVisibility(View.INVISIBLE);
        // The next step is posted 500 ms later on mainHandler, so onDestroy can cancel it.
        mainHandler.postDelayed(new com.facebook.appevents.i_2(this, 4), 500L);
    }

    public void scheduleResultExit(boolean isFixed) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences prefs = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (prefs == null) ? null : prefs.edit();
        if (editor != null) {
            // This timestamp is what onCreate compares with the remote interval to skip a rescan.
            editor.putLong("last_clean_threats_time", currentTime);
            editor.apply();
        }
        // Posts AntivirusMainRunnable with isFixed after 1.8 seconds, giving the list and summary
        // time to show the zero state first.
        mainHandler.postDelayed(new AntivirusMainRunnable(this, isFixed), 1800L);
    }

    @Override
    public void uninstallApp(RiskThreatData threat) {
        // Opens the system uninstall screen for the package. Request code 0 routes its return
        // through onActivityResult.
        Uri uri = Uri.parse("package:" + threat.packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        startActivityForResult(intent, 0);
    }

    @Override
    public void removeThreat(ThreatData threat) {
        ThreatSectionAdapter adapter = threatsAdapter;
        // The threat type selects the section by its fixed index (0 risk, 1 safe), and matching
        // entries are removed by the matcher. A threat of neither type removes nothing, but the
        // recount below still runs.
        if (threat instanceof RiskThreatData) {
            ((RiskThreatSection) adapter.sections.get(0)).threats.removeIf(new RiskThreatMatcher(threat));
        } else if (threat instanceof SafetyThreatData) {
            ((SafetyThreatSection) adapter.sections.get(1)).threats.removeIf(new SafetyThreatMatcher(threat));
        }
        // Visible groups are rebuilt from sections that still have items, so an emptied section
        // disappears from the list.
        adapter.visibleSections = new ArrayList<>();
        for (int i = 0; i < adapter.sections.size(); i++) {
            if (adapter.sections.get(i).getItemCount() != 0) {
                adapter.visibleSections.add(adapter.sections.get(i));
            }
        }
        adapter.setGroups(adapter.visibleSections);
        threatsAdapter.notifyDataSetChanged();
        List<ThreatSection> list = threatsAdapter.sections;
        // Example: a risk section with 2 items and one removed gives 1, so the icons stay red.
        // Removing the last gives 0, which restores the normal icons, shows the safe summary and
        // schedules the exit with isFixed true.
        int numberOfRisk = (list != null && !list.isEmpty()) ? threatsAdapter.sections.get(0).getItemCount() : 0;
        onThreatCountChanged(numberOfRisk);
        updateThreatSummary(numberOfRisk);
        if (numberOfRisk == 0) {
            scheduleResultExit(true);
        }
    }

    /** Hands the threat list's row actions back to this screen. */
    public static final class ThreatListListener {
        public final AntivirusMainActivity activity;

        public ThreatListListener(AntivirusMainActivity activity) {
            this.activity = activity;
        }
    }

    public static class ConfirmExitScanDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // "Continue" only closes the dialog and leaves the scan running, while "Exit" gets a
            // DialogFinishClickListener for this fragment.
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_exit_scan_virus);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.exit, new DialogFinishClickListener(this, 0));
            int negativeColor = ContextCompat.getColor(getActivity(), R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = negativeColor;
            return builder.create();
        }
    }
    public static class ConfirmDeleteThreatDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<AntivirusMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The caller must put the threat under "threat_data" in the arguments; the delete
            // button passes that threat to ThreatActionClickListener.
            ThreatData threat = (ThreatData) getArguments().getParcelable("threat_data");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_title_confirm_to_delete);
            builder.setPositiveButton(R.string.delete,
                    new ThreatActionClickListener(this, threat), true);
            // The delete button is drawn in red and cancel in gray; cancel has no listener, so it
            // only closes the dialog.
            int positiveColor = ContextCompat.getColor(getActivity(), R.color.main_red);
            builder.hasPositiveButtonTextColor = true;
            builder.positiveButtonTextColor = positiveColor;
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            int negativeColor = ContextCompat.getColor(getActivity(), R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = negativeColor;
            return builder.create();
        }
    }
}
