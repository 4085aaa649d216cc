/*
 * Runs the entry screen for a junk scan: it plays a scanning animation and a banner ad, then leads
 * on to the scan result screen. onCreate first checks the remote-config interval and may skip
 * scanning, and finish at once, when both junk and cache were cleaned recently. startScan asks the
 * presenter to refresh. showDetail receives a JunkPackageScanner and shows an interstitial, or
 * queues that step while the activity is paused. When pendingScan is true on resume, the scanner
 * is routed and ScanJunkActivity is started. The banner follows the activity lifecycle: paused in
 * onPause, shown in onResume and destroyed in onDestroy.
 */
package ora.lib.mireria.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import antivirus.security.clean.master.battery.ora.R;

import ui.mireria.listeners.ScanAdCallback;

import app.bridge.MultiViewClickListener;

import com.welvelix.common.ui.view.TitleBar;

import compat.ResourceColors;

import app.contract2.TrafficDetailView;
import app.contract2.TrafficInfoView;

import common.utils.DeepLinkRouter;
import utils.PackageUtils;

import junkscan.JunkPackageScanner;

import launch.JumpIntentHelper;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.mireria.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.mireria.ui.view.JunkProcessView;
import ora.lib.mireria.ui.view.JunkScanningView;

import app.remoteconfig2.RemoteConfigController;

import app.util.InterstitialUtils;

@RequiresPresenter(PrepareScanJunkPresenter.class)
public class PrepareScanJunkActivity extends BaseScanActivity<TrafficInfoView> implements TrafficDetailView, AdActivityCallbacks {

    public static final ThLogger LOG = new ThLogger("PrepareScanJunkActivity");
    /**
     * Stays null when the banner may not be shown or onCreate returned early, so every lifecycle
     * method null-checks it.
     */
    public AdManager.AdPresenter bannerAd;
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    /**
     * Runs on the main looper; all its pending callbacks are removed in onDestroy so none run
     * against a destroyed activity.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public JunkScanningView scanningView;
    /**
     * Checked in onResume; when true, and the activity is not finishing, it forwards to
     * ScanJunkActivity. It starts false.
     */
    public boolean pendingScan = false;

    @Override
    public final void showDetail(JunkPackageScanner layer) {
        // While paused, the step is handed to runOrQueue with the scanner instead of opening an
        // interstitial over a paused screen.
        if (this.isPaused) {
            this.runOrQueue(new com.moloco.sdk.internal.unity_bridge.internal.UiTaskRunnable(2, this, layer));
        } else {
            getIntent();
            ThLogger jumpLogger = JumpIntentHelper.logger;
            // Uses the same "I_PreScanJunk" placement registered in onCreate, and passes the
            // scanner on to the ad callback.
            InterstitialUtils.showInterstitialWithLoading(this, "I_PreScanJunk", new ScanAdCallback(this, layer));
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_prepare_scan_junk);
        // Scenes are registered before the canShowAd checks below, which ask about the same
        // placement names.
        AdManager.getInstance().onSceneEntered(AdType.Banner, "B_JunkScanning");
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_PreScanJunk");
        TitleBar.TitleBarConfigure configure = ((TitleBar) this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitleResource(R.string.title_cache_remove);
        configure.setOnBackClickListener(new MultiViewClickListener(this, 4));
        configure.apply();
        this.scanningView = (JunkScanningView) this.findViewById(R.id.scanning);
        this.bannerAdContainer = (RelativeLayout) this.findViewById(R.id.v_banner_ad_container);
        this.bannerAdPlaceholder = (RelativeLayout) this.findViewById(R.id.v_banner_ad_placeholder);
        // INVISIBLE keeps the container's space in the layout while GONE removes the placeholder
        // entirely.
        if (!AdManager.getInstance().canShowAd(AdType.Banner, "B_JunkScanning")) {
            this.bannerAdContainer.setVisibility(View.INVISIBLE);
            this.bannerAdPlaceholder.setVisibility(View.GONE);
        }
        long currentTime = System.currentTimeMillis();
        // Defaults to 300000 ms, which is five minutes, when remote config has no value.
        long scanInterval = RemoteConfigController.getInstance().getLong(300000L, "app", "ScanJunkInEntryInterval");
        // Junk and cache both cleaned recently: go straight to the result unless always-optimize is on
        SharedPreferences junkPrefs = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        // Example: junk cleaned 120000 ms ago and cache 60000 ms ago are both under 300000, so
        // with always-optimize off the user goes straight to the result. A missing preferences
        // object or a never-saved time counts as 0, which gives a huge difference, so the scan
        // proceeds.
        if (currentTime - (junkPrefs == null ? 0L : junkPrefs.getLong("last_clean_junk_time", 0L)) < scanInterval) {
            SharedPreferences cachePrefs = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
            if (currentTime - (cachePrefs == null ? 0L : cachePrefs.getLong("last_clean_cache_time", 0L)) < scanInterval) {
                SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                boolean alwaysOptimizeEnabled = mainPrefs != null && mainPrefs.getBoolean("always_optimize_enabled", false);
                if (!alwaysOptimizeEnabled) {
                    CleanJunkActivity.startWithoutJunk(this);
                    this.finish();
                    // Returning skips the permission check and banner setup for a screen that is
                    // already finishing.
                    return;
                }
            }
        }
        this.checkAndRequestPermissions();
        if (AdManager.getInstance().canShowAd(AdType.Banner, "B_JunkScanning")) {
            this.bannerAd = AdManager.getInstance().showBannerAd(this, this.bannerAdContainer, "B_JunkScanning", new AdManager.BannerCallback() {
                @Override
                public final void onAdShowed() {
                    // The placeholder is hidden only once an ad has actually been shown, so the
                    // space is not left empty while the ad loads.
                    PrepareScanJunkActivity.this.bannerAdPlaceholder.setVisibility(View.GONE);
                    RelativeLayout rl = PrepareScanJunkActivity.this.bannerAdContainer;
                    rl.setBackgroundColor(ResourceColors.getColor(PrepareScanJunkActivity.this, R.color.banner_ad_placeholder_bg));
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        // Pending callbacks and the banner are released before super.onDestroy.
        this.handler.removeCallbacksAndMessages(null);
        AdManager.AdPresenter adPresenter = this.bannerAd;
        if (adPresenter != null) {
            adPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdManager.AdPresenter adPresenter = this.bannerAd;
        if (adPresenter != null) {
            adPresenter.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        JunkScanningView junkScanningView = this.scanningView;
        Context ctx = junkScanningView.getContext();
        // The animation assets are chosen on every resume, so a switch between day and night theme
        // takes effect on return.
        if (PackageUtils.isNightMode(ctx)) {
            junkScanningView.animationView.setImageAssetsFolder("lottie/junk_clean/scan_night/images");
            junkScanningView.animationView.setAnimation("lottie/junk_clean/scan_night/data.json");
        } else {
            junkScanningView.animationView.setImageAssetsFolder("lottie/junk_clean/scan/images");
            junkScanningView.animationView.setAnimation("lottie/junk_clean/scan/data.json");
        }
        junkScanningView.animationView.playAnimation();
        JunkProcessView junkProcessView = junkScanningView.processView;
        // All three rotations are restarted on each resume, together with the Lottie animation.
        junkProcessView.cpuView.startRotation();
        junkProcessView.osView.startRotation();
        junkProcessView.trashView.startRotation();
        AdManager.AdPresenter adPresenter = this.bannerAd;
        if (adPresenter != null) {
            adPresenter.show();
        }
        // The isFinishing check stops a second launch if the activity is already closing.
        if (this.pendingScan && !this.isFinishing()) {
            JunkPackageScanner layer = presenterDelegate.getPresenter().getTrafficInfo();
            ThLogger scanLogger = ScanJunkActivity.logger;
            Intent intentForJunkSummary = new Intent(this, ScanJunkActivity.class);
            DeepLinkRouter.getInstance().route(layer, "mireria://junkfinder");
            this.startActivity(intentForJunkSummary);
            // Finishing removes this screen, so Back from the summary does not return to the
            // scanning animation.
            this.finish();
        }
    }

    @Override
    public final void showTaskResult() {
    }

    @Override
    public final String getFirstAdPlacement() {
        // Supplies no first-ad placement; the same is true for the result placement below.
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final int getScanType() {
        // The scan type is given as the same string resource used for the title bar.
        return R.string.title_cache_remove;
    }

    @Override
    public final void onScanAborted() {
    }

    @Override
    public final void startScan() {
        // Starting a scan only calls the presenter's refreshInfo; nothing else happens on this
        // screen here.
        presenterDelegate.getPresenter().refreshInfo();
    }
}
