/*
 * Gate screen shown before a virus scan: onCreate registers ad scenes and sets up the title bar,
 * loading animation and banner area, then either redirects or secures storage access. Threats
 * cleaned within a remote-configured interval send the user to AntivirusMainActivity, and a
 * missing agreement, when remote config requires one, sends them to AntivirusAgreementActivity.
 * Otherwise storage access is checked or requested (all-files access from Android 11, the two
 * storage permissions before it), and proceedToScan then starts the animation and schedules the
 * next step eight seconds later. Once scanReady is true, onResume hands over to
 * AntivirusEngineReadyActivity and closes this screen.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;

import adtype.AdType;

import app.belderen.ScanAnimationStarter;

import app.ui.listeners.PrepareScanCloseListener;
import app.ui.listeners.PrepareScanTaskRunnable;

import com.applovin.impl.sdk.nativeAd.c_2;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import x40.AdFreeChecker;
import launcher.ScreenLauncher;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ScanAnimationView;

import permission.PermissionRequester;

import app.remoteconfig2.RemoteConfigController;

import permissioncore.AdRegistry;

/**
 * Activity that prepares the virus scanning process by requesting necessary permissions 
 * and checking feature conditions.
 * <p>
 * This activity handles storage permission requests for different Android versions and 
 * validates several conditions before allowing the scan to proceed. If a check fails, 
 * it launches the appropriate activity instead of scanning. Once the permissions are 
 * granted, it plays the scanning animation and schedules the next step.
 * </p>
 */
public class PrepareScanVirusActivity extends AppBaseActivity<AppView> {
    
    // region Identifiers & Configuration

    public static final ThLogger logger = new ThLogger("PrepareScanVirusActivity");
    /**
     * Requested as a pair only below Android 11; newer versions take the all-files access path
     * instead.
     */
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    // endregion

    // region Components

    public PermissionRequester permissionGuide;
    public ScanAnimationView scanAnimationView;
    /**
     * Stays null until a banner is actually shown, which is why each lifecycle method checks it
     * first.
     */
    public AdManager.AdPresenter bannerAd;
    public RelativeLayout adContainer;
    public RelativeLayout adPlaceholder;

    // endregion

    // region State & Control

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read in onResume; while it is false, resuming the screen only resumes the banner.
     */
    public boolean scanReady = false;

    // endregion

    // region Public API

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_scan_virus);

        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_PreScanVirus");
        AdManager.getInstance().onSceneEntered(AdType.Banner, "B_AntivirusPrepare");

        TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_antivirus);
        configure.setOnBackClickListener(new PrepareScanCloseListener(this));
        configure.apply();

        scanAnimationView = findViewById(R.id.preparing_scan_view);
        scanAnimationView.firstImageView.setImageResource(R.drawable.img_vector_preparing_scan_virus_01);
        scanAnimationView.secondImageView.setImageResource(R.drawable.img_vector_preparing_scan_virus_02);

        ((TextView) findViewById(R.id.tv_title)).setText(antivirus.security.clean.master.battery.ora.R.string.loading);
        adContainer = findViewById(R.id.v_banner_ad_container);
        adPlaceholder = findViewById(R.id.v_banner_ad_placeholder);

        // Ad-free users and a stored "is_ads_disabled" flag both hide the banner area: the
        // container turns INVISIBLE and keeps its space, while the placeholder is removed from
        // layout.
        if (AdFreeChecker.isAdFree()) {
            adContainer.setVisibility(View.INVISIBLE);
            adPlaceholder.setVisibility(View.GONE);
        } else {
            SharedPreferences adConfigPreferences = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (adConfigPreferences != null && adConfigPreferences.getBoolean("is_ads_disabled", false)) {
                adContainer.setVisibility(View.INVISIBLE);
                adPlaceholder.setVisibility(View.GONE);
            }
        }

        (permissionGuide = new PermissionRequester(this, R.string.title_antivirus)).register();

        // Threats were cleaned recently: go straight to the main screen
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences antivirusPreferences = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        long lastCleanThreatsTime = antivirusPreferences == null ? 0L : antivirusPreferences.getLong("last_clean_threats_time", 0L);
        // Times are in milliseconds. With the default interval of 0 the difference is never below
        // it for a stored time in the past, so the shortcut only works when remote config sets a
        // positive value; for example, with an interval of 3,600,000 and a clean 600,000 ago, the
        // main screen opens instead.
        if (currentTimeMillis - lastCleanThreatsTime < RemoteConfigController.getInstance().getLong(0L, "app", "ScanVirusInEntryInterval")) {
            SharedPreferences mainPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            // The "always_optimize_enabled" flag overrides the shortcut and keeps the user on the
            // scan path.
            if (mainPreferences == null || !mainPreferences.getBoolean("always_optimize_enabled", false)) {
                startActivity(new Intent(this, AntivirusMainActivity.class));
                finish();
                return;
            }
        }

        SharedPreferences agreementPreferences = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        boolean agreementAgreed = agreementPreferences != null && agreementPreferences.getBoolean("antivirus_agreement_agreed", false);
        // The agreement screen appears only when remote config asks for it (default false) and the
        // user has not agreed yet.
        if (!agreementAgreed && RemoteConfigController.getInstance().getBoolean("app", "NeedAntivirusAgreement", false)) {
            startActivity(new Intent(this, AntivirusAgreementActivity.class));
            finish();
            return;
        }

        // Android 11 and later need all-files access instead of the storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ScreenLauncher.hasStoragePermission(this)) {
                // Access is already granted, so the scan animation starts at once.
                proceedToScan(true);
            } else {
                try {
                    // The settings screen is opened with request code 1433, which onActivityResult
                    // matches to judge the outcome.
                    AdRegistry.openAllFilesAccessSettings(this, 1433, true);
                    AdManager.getInstance().getClass();
                    AdManager.resetStartTime();

                } catch (Exception e) {
                    logger.error(null, e);
                    // If the helper throws, the system all-files access settings page is launched
                    // directly with the same request code, and CommonGuideDialogActivity is
                    // launched with a delay on top of it.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1433);
                    CommonGuideDialogActivity.launchDelayed(3, this);

                    AdManager.getInstance().getClass();
                    AdManager.resetStartTime();
                }
            }
        } else {
            if (permissionGuide.hasPermissions(storagePermissions)) {
                proceedToScan(true);
            } else {
                // The result of this request comes back through the callback object passed here,
                // not through onActivityResult.
                permissionGuide.requestPermissions(storagePermissions, new c_2(this), false, false);

                AdManager.getInstance().getClass();
                AdManager.resetStartTime();
            }
        }

        // Only paths that did not redirect reach the banner, since both redirects return earlier.
        if (AdManager.getInstance().canShowAd(AdType.Banner, "B_AntivirusPrepare")) {
            bannerAd = AdManager.getInstance().showBannerAd(this, adContainer, "B_AntivirusPrepare", new AdManager.BannerCallback() {
                @Override
                public final void onAdShowed() {
                    // Once the ad is on screen the placeholder is dropped and the container takes
                    // the banner background colour.
                    adPlaceholder.setVisibility(View.GONE);
                    adContainer.setBackgroundColor(ColorCompat.getColor(getApplicationContext(), R.color.banner_ad_placeholder_bg));
                }
            });
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-files access request on Android 11 and later is handled; other request
        // codes are left to the base class.
        if (requestCode == 1433 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // resultCode is ignored and the current grant state decides: granted starts the scan,
            // refused logs and closes the screen.
            if (Environment.isExternalStorageManager()) {
                proceedToScan(true);
                return;
            }

            logger.debug("Manager external storage permission not granted");
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        permissionGuide.unregister();
        permissionGuide = null;
        mainHandler.removeCallbacksAndMessages(null);
        scanAnimationView.getClass();

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner follows the activity: paused here and shown again in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.show();
        }

        // The isFinishing check keeps a screen that is already closing from launching the next
        // one.
        if (scanReady && !isFinishing()) {
            startActivity(new Intent(this, AntivirusEngineReadyActivity.class));
            finish();
        }
    }

    /**
     * All calls in this class pass true; a false value closes the screen instead of scanning.
     */
    public final void proceedToScan(boolean isReady) {
        // A screen that is already finishing, for example after a late permission result, does not
        // start the animation or the timer.
        if (isFinishing()) {
            return;
        }

        if (isReady) {
            scanAnimationView.getClass();
            // The animation start is queued on the view's own message queue, and the next step
            // follows 8000 ms later on mainHandler.
            scanAnimationView.post(new ScanAnimationStarter(scanAnimationView));
            PrepareScanTaskRunnable task = new PrepareScanTaskRunnable(this, 0);
            mainHandler.postDelayed(task, 8000L);
        } else {
            finish();
        }
    }

    // endregion
}
