/*
 * Runs the launch screen. On resume it waits for remote config, then makes sure notification
 * permission has been dealt with, then starts the consent flow or ad loading once, and finally
 * either shows an app-open ad behind a timed progress bar or routes straight on. A launch counts
 * as a jump when it is a deep link, a jump action, an alias component or a push message; a jump
 * goes to MainActivity with the launch intent's data, and anything else goes to the first-run
 * engine screen or the main screen. continueLaunch is re-entered from resume, the config listener
 * and both permission callbacks, so isConsentFlowStarted and isAdLoading keep the consent step and
 * the ad timer from starting twice.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antivirus.security.clean.master.battery.ora.R;

import app.ads3.AdConfigs;
import app.ads2.AdConfigPrefs;
import ad.appopen.AdManager;
import adtype.AdType;
import app.lifecycle.Analytics;
import ads.consent.UmpHelper;
import app.core.ThLogger;

import com.applovin.impl.ba_2;
import com.google.firebase.perf.metrics.Trace;

import io.bidmachine.u1_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.LandingProgressBar;
import ora.security.ui.activity.MainActivity;

import mvp.AppView;
import perf.PerfTraceFactory;
import cleaner.CleanRecorder;
import app.remoteconfig2.ConfigKey;
import app.remoteconfig2.RemoteConfigController;
import strings.StringBuilders;
import app.main.listeners.AppOpenAdTimer;
import app.util.AppUtils;

public class LandingActivity extends AppBaseActivity<AppView> {

    public static final ThLogger logger = new ThLogger("LandingActivity");

    /**
     * Bound to the main looper so the delayed hand-off posted on the no-ad path runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LandingProgressBar progressBar;
    /**
     * Set by checkJumpIntent; when true, routing forwards the launch intent to MainActivity
     * instead of calling openNextActivity.
     */
    public boolean isJumpActivity;
    /**
     * Latest intent, replaced in onNewIntent; checkJumpIntent reads its flags and
     * startMainActivity forwards its contents.
     */
    public Intent launchIntent;
    /**
     * True when the intent's data host equals "open.app.ace" ignoring case; it selects the longer
     * ad-load duration key.
     */
    public boolean isOpenAceLink;
    /**
     * "O_FirstOpen" when the stored launch count is zero, otherwise "O_AppStart"; the same scene
     * is given to AdManager on entry and in canShowAd.
     */
    public String openScene;
    /**
     * Flipped on the first continueLaunch that passes the notification gate, so later calls skip
     * straight to tryShowAppOpenAd.
     */
    public boolean isConsentFlowStarted = false;
    /**
     * Volatile so a write made on any thread is seen by the checks in tryShowAppOpenAd; once true,
     * repeat calls only show the bar.
     */
    public volatile boolean isAdLoading;
    /**
     * When true, tryShowAppOpenAd takes the no-ad branch.
     */
    public volatile boolean isAdLoaded;
    public AppOpenAdTimer adTimer;

    /**
     * Registered in onResume only while config is not ready and removed in onPause; activation
     * re-enters continueLaunch.
     */
    public final RemoteConfigController.RemoteConfigListener remoteConfigListener = new RemoteConfigController.RemoteConfigListener() {
        @Override
        public void onRemoteConfigUpdated() {
        }

        @Override
        public void onRemoteConfigActivated() {
            logger.debug("==> onRemoteConfigReady");
            continueLaunch();
        }
    };

    /**
     * Returns without routing when the activity is already finishing, so a late call cannot open a
     * second screen; otherwise it routes exactly like the no-ad path and then closes the landing
     * screen.
     */
    public static void afterShowAppOpenAd(LandingActivity landingActivity) {
        logger.debug("==> afterShowAppOpenAd");
        if (landingActivity.isFinishing()) {
            return;
        }
        if (landingActivity.isJumpActivity) {
            landingActivity.startMainActivity(landingActivity.launchIntent);
        } else {
            landingActivity.openNextActivity();
        }
        landingActivity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the request code continueLaunch passes to requestNotificationPermission; "times"
        // reports the stored request count minus one.
        if (requestCode == 258) {
            boolean notificationEnabled = AppUtils.isNotificationEnabled(this);
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", notificationEnabled);
            params.put("times", CleanRecorder.getNotificationRequestTimes(this) - 1);
            params.put("scene", "Landing");
            analytics.sendEvent("th_perm_req_result_notification", params);
        }
        // Runs for every request code so the launch sequence resumes after any returned result.
        continueLaunch();
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setContentView(R.layout.activity_landing);
        progressBar = findViewById(R.id.pb_loading);
        launchIntent = getIntent();
        // checkJumpIntent reads launchIntent's flags, so the field must be assigned on the line
        // above first.
        checkJumpIntent(launchIntent);
        logger.debug("check jump onCreate, isJumpActivity: " + isJumpActivity);
        // Example: a stored launch count of 0 gives "O_FirstOpen"; a count of 3 gives
        // "O_AppStart".
        openScene = CleanRecorder.getLaunchTimes(this) == 0 ? "O_FirstOpen" : "O_AppStart";
        AdManager.getInstance().onSceneEntered(AdType.AppOpen, openScene);
        // Registers the callback whose handler is empty, so Back does not leave this screen.
        getOnBackPressedDispatcher().addCallback(this, new LandingBackPressCallback(true));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Assigned before checkJumpIntent for the same reason as in onCreate.
        launchIntent = intent;
        checkJumpIntent(intent);
        logger.debug("check jump onNewIntent, isJumpActivity: " + isJumpActivity);
    }

    @Override
    public final void onPause() {
        RemoteConfigController remoteConfigController = RemoteConfigController.getInstance();
        RemoteConfigController.RemoteConfigListener listener = remoteConfigListener;
        // Synchronizes on the controller's own listeners list while removing, so no activation
        // reaches continueLaunch while paused; onResume registers the listener again.
        synchronized (remoteConfigController.listeners) {
            remoteConfigController.listeners.remove(listener);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs the same result event as onActivityResult and then resumes the launch.
        if (requestCode == 258) {
            boolean notificationEnabled = AppUtils.isNotificationEnabled(this);
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", notificationEnabled);
            params.put("times", CleanRecorder.getNotificationRequestTimes(this) - 1);
            params.put("scene", "Landing");
            analytics.sendEvent("th_perm_req_result_notification", params);
        }
        continueLaunch();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When config is already ready, the launch proceeds at once; otherwise it waits for
        // onRemoteConfigActivated.
        if (RemoteConfigController.getInstance().ready) {
            logger.debug("Remote config is already ready");
            continueLaunch();
        } else {
            RemoteConfigController.getInstance().addListener(remoteConfigListener);
        }
    }

    /**
     * Rules are checked in order: a history launch clears both flags; an "open.app.ace" host sets
     * both; otherwise jump is true for action "jump_feature", a component short name starting
     * "ora.lib.alias", or a non-empty "google.message_id" extra. The history test reads
     * launchIntent rather than the argument, and callers make them the same beforehand.
     */
    public final void checkJumpIntent(Intent intent) {
        // Launched from recent apps history: no jump handling
        if ((launchIntent.getFlags() & 1048576) != 0) {
            isJumpActivity = false;
            isOpenAceLink = false;
            return;
        }

        Uri data;
        // The assignment inside the condition captures the data so its host can be compared; a
        // null intent or null data yields false.
        this.isOpenAceLink = intent != null && (data = intent.getData()) != null
                && "open.app.ace".equalsIgnoreCase(data.getHost());
        if (!this.isOpenAceLink) {
            boolean isJump = false;
            if (intent == null || !"jump_feature".equals(intent.getAction())) {
                if (intent != null && intent.getComponent() != null
                        && intent.getComponent().getShortClassName().startsWith("ora.lib.alias")) {
                    isJump = true;
                } else {
                    isJump = intent != null && !TextUtils.isEmpty(intent.getStringExtra("google.message_id"));
                }
            } else {
                isJump = true;
            }
            this.isJumpActivity = isJump;
            return;
        }

        // An ace link always counts as a jump.
        this.isJumpActivity = true;
    }

    /**
     * The ad path needs all of these: no ad already loaded, IsAppOpenAdEnabled (default true),
     * either a non-zero launch count or ShowAppOpenForFirstOpen (default true), and AdManager
     * permitting the scene. Example: first launch with ShowAppOpenForFirstOpen false takes the
     * no-ad branch.
     */
    public final void tryShowAppOpenAd() {
        if (!isAdLoaded && RemoteConfigController.getInstance().getBoolean("ads", "IsAppOpenAdEnabled", true) &&
                ((getSharedPreferences("main", Context.MODE_PRIVATE) == null ? 0 : getSharedPreferences("main", Context.MODE_PRIVATE).getInt("launch_times", 0)) > 0
                        || RemoteConfigController.getInstance().getBoolean("ads", "ShowAppOpenForFirstOpen", true)) &&
                AdManager.getInstance().canShowAd(AdType.AppOpen, openScene)) {
            // The bar is shown before the isAdLoading check, so a repeat call keeps it visible
            // without starting a second timer.
            progressBar.setVisibility(View.VISIBLE);
            if (isAdLoading) {
                return;
            }
            isAdLoading = true;

            logger.debug("==> tryToShowAppOpenAd");
            PerfTraceFactory.getInstance();
            String traceName = (getSharedPreferences("main", Context.MODE_PRIVATE) == null ? 0 : getSharedPreferences("main", Context.MODE_PRIVATE).getInt("launch_times", 0)) == 0
                    ? "LoadAppOpenOfFirstOpen" : "LoadAppOpenOfColdStart";
            Trace trace = Trace.create(traceName);
            long duration;
            // getLong takes the default first: 10000 for ace links, 8000 otherwise, used as the
            // animation duration and the timer's arguments.
            if (isOpenAceLink) {
                duration = RemoteConfigController.getInstance().getLong(10000L, "ads", "LoadAppOpenAdDurationOfAce_V2");
            } else {
                duration = RemoteConfigController.getInstance().getLong(8000L, "ads", "LoadAppOpenAdDurationOfColdStart");
            }
            // The animation stops at 80 rather than 100 and spans the whole load duration.
            progressBar.animateProgress(80.0F, duration, null);
            adTimer = new AppOpenAdTimer(this, duration, duration, trace);
            // The trace starts right before the timer, so it measures the timer's span.
            trace.start();
            adTimer.start();
        } else {
            logger.debug("No need to show ad");
            // A jump with no ad skips the progress bar and leaves immediately.
            if (isJumpActivity) {
                startMainActivity(launchIntent);
                finish();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The fill to 100 takes 2000 ms and the runnable is posted with the same delay, so
                // the hand-off happens when the bar is full.
                progressBar.animateProgress(100.0F, 2000L, null);
                handler.postDelayed(new ba_2(this, 3), 2000L);
            }
        }
    }

    /**
     * Builds an explicit intent for MainActivity that copies the action and data, the original
     * component, and all extras under "original_extra". from_ui, to_feature and params are then
     * copied again as top-level extras, but only when non-empty or non-null. CLEAR_TOP reuses an
     * existing MainActivity in the task by clearing what sits above it.
     */
    public final void startMainActivity(Intent intent) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setAction(intent.getAction());
        mainIntent.setData(intent.getData());
        mainIntent.putExtra("originalComponent", intent.getComponent());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("original_extra", intent.getExtras());
        BaseBundle extras = intent.getExtras();
        ThLogger bundleLogger = AppUtils.logger;
        if (extras == null) {
            bundleLogger.debug("bundle is null");
        } else {
            bundleLogger.debug("print bundle");
            // Values are logged as getString reads them.
            for (String key : extras.keySet()) {
                bundleLogger.debug(StringBuilders.of(key, ": ").append(extras.getString(key)).toString());
            }
        }
        String fromUi = intent.getStringExtra("from_ui");
        if (!TextUtils.isEmpty(fromUi)) {
            mainIntent.putExtra("from_ui", fromUi);
        }
        String toFeature = intent.getStringExtra("to_feature");
        if (!TextUtils.isEmpty(toFeature)) {
            mainIntent.putExtra("to_feature", toFeature);
        }

        Bundle params = intent.getBundleExtra("params");
        if (params != null) {
            mainIntent.putExtra("params", params);
        }
        startActivity(mainIntent);
    }

    /**
     * Permission gate: proceeds when CleanRecorder counts at least 2 requests, or
     * request_post_notifications_times is at least 1, or notifications are already enabled.
     * Example: a first run with notifications off and both counts 0 requests permission with code
     * 258, and the result callbacks re-enter here.
     */
    public final void continueLaunch() {
        if (CleanRecorder.getNotificationRequestTimes(this) >= 2 || (getSharedPreferences("main", Context.MODE_PRIVATE) == null ? 0 : getSharedPreferences("main", Context.MODE_PRIVATE).getInt("request_post_notifications_times", 0)) >= 1 || AppUtils.isNotificationEnabled(this)) {
            if (isConsentFlowStarted) {
                tryShowAppOpenAd();
            } else {
                isConsentFlowStarted = true;
                // Consent runs when enabled by config or by the local test preference.
                if (AdConfigs.isUmpEnabled(this) || AdConfigPrefs.isTestUmpEnabled(this)) {
                    Set<String> stringSet = null;
                    RemoteConfigController instance = RemoteConfigController.getInstance();
                    ConfigKey umpTestKey = instance.getConfigKey("ads", "UmpTest");
                    // The optional UmpTest array holds device ids; debug mode is on when the test
                    // preference is set, or when this device's ANDROID_ID is in that set.
                    String[] umpTestIds = instance.getStringArray(umpTestKey, null);
                    if (umpTestIds != null) {
                        stringSet = new HashSet<String>(Arrays.asList(umpTestIds));
                    }
                    boolean useLastConsentStatus = RemoteConfigController.getInstance().getBoolean("ads", "UseLastConsentStatus", true);
                    // Persists the remote UseLastConsentStatus value (default true) into the
                    // th_ump_config prefs.
                    SharedPreferences sharedPreferences = getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (edit != null) {
                        edit.putBoolean("use_last_consent_status_enabled", useLastConsentStatus);
                        edit.apply();
                    }

                    boolean debugEnabled = false;
                    if (AdConfigPrefs.isTestUmpEnabled(this)) {
                        debugEnabled = true;
                    } else if (stringSet != null) {
                        debugEnabled = stringSet.contains(Settings.Secure.getString(getContentResolver(), "android_id"));
                    }
                    // The static flag is set before handleUmp so that call already sees it.
                    UmpHelper.debugEnabled = debugEnabled;
                    UmpHelper.handleUmp(this, new u1_2(this));
                } else {
                    logger.debug("Ads ump is disabled, start loading directly");
                    // Without consent, analytics and ad loading start first, and the ad decision
                    // is made only after loading has begun.
                    Analytics.getInstance().initialize();
                    AdManager.getInstance().setHeldActivity(this);
                    AdManager.getInstance().startLoading();
                    tryShowAppOpenAd();
                }
            }
        } else {
            AppUtils.requestNotificationPermission(this, "Landing", 258);
        }
    }

    /**
     * Goes to InitEngineActivity only when should_show_init_engine is true (default true) and the
     * launch count is 0. It then clears that flag and records is_agreement_agreed as true, so
     * later first-count launches go to MainActivity. Example: a fresh install opens
     * InitEngineActivity, and the next run with a flag of false opens MainActivity.
     */
    public final void openNextActivity() {
        if (getSharedPreferences("main", Context.MODE_PRIVATE) == null ? true : getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("should_show_init_engine", true)) {
            if ((getSharedPreferences("main", Context.MODE_PRIVATE) == null ? 0 : getSharedPreferences("main", Context.MODE_PRIVATE).getInt("launch_times", 0)) == 0) {
                startActivity(new Intent(this, InitEngineActivity.class));
                SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                boolean shouldShowInitEngine = false;
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("should_show_init_engine", shouldShowInitEngine);
                    edit.apply();
                }

                SharedPreferences sharedPreferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
                if (edit2 != null) {
                    edit2.putBoolean("is_agreement_agreed", true);
                    edit2.apply();
                }

                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
        }
        // Reached when either the flag is false or the launch count is non-zero.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
