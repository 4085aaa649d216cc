/*
 * Decides, each time the app returns to the foreground, whether to launch a configured
 * back-to-front activity over the activity last started. onActivityStarted and onActivityStopped
 * maintain currentActivity, and onResume, from the app-state listener, reads it; on every early
 * exit the callback, when set, receives that activity instead. shouldShowBackToFrontActivity gates
 * the launch on pro status, an ads-disabled flag, a remote switch, a blacklist, landing screens, a
 * minimum interval and daily and hourly impression caps, then allows only marked or whitelisted
 * activities.
 */
package ad.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.ThLogger;
import app.ads2.AdConfigPrefs;
import app.ads3.AdConfigs;
import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;
import app.lifecycle.Analytics;
import util.StringBuilderHelper;

import adtype.AdType;

import timeutil.TimeWindows;

import logging.LogUtils;

import x40.AdFreeChecker;

import java.util.HashMap;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;
import ora.lib.main.ui.activity.LandingActivity;

// 处理 back to front app open 时机相关逻辑
public final class BackToFrontAppOpenAdController implements Application.ActivityLifecycleCallbacks, AppStateController.AppStateListener {
    public static final ThLogger logger = new ThLogger("BackToFrontAppOpenAdController");

    /**
     * Created once, lazily, with double-checked locking on the class; the static reference lives
     * for the process while currentActivity is cleared in onActivityStopped.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BackToFrontAppOpenAdController instance;
    /**
     * Set in onActivityStarted and cleared in onActivityStopped, so it is null between a stop and
     * the next start, and onResume then skips the launch.
     */
    public Activity currentActivity;
    /**
     * Elapsed-realtime millis compared in onResume; at 0 the difference equals time since boot, so
     * the 30 second check passes except right after boot.
     */
    public volatile long lastShowTime = 0L;

    public static BackToFrontAppOpenAdController getInstance() {
        if (instance == null) {
            synchronized (BackToFrontAppOpenAdController.class) {
                if (instance == null) {
                    instance = new BackToFrontAppOpenAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Told about currentActivity, which may be null, whenever onResume declines to launch; when
     * this is null, declined events notify nobody.
     */
    public SessionEventEncoder callback;

    @Override
    public void onResume() {
        logger.debug("==> doOnAppGoForeground");
        // Example: lastShowTime 100000 and now 120000 give 20000 below 30000, so this return is
        // skipped and the stamp reset to 0, letting the next return be judged normally.
        if (SystemClock.elapsedRealtime() - lastShowTime < 30000) {
            lastShowTime = 0;
            if (this.callback != null) {
                this.callback.dispatchActivity(this.currentActivity);
            }
            return;
        }
        AdsConfig config = AdManager.getInstance().config;
        String unit = config.getAdUnitId(AdType.AppOpen);
        // TextUtils.isEmpty treats null and an empty id alike, so an unconfigured app-open unit
        // stops here.
        if (TextUtils.isEmpty(unit)) {
            logger.debug("AppOpenAdUnitId is empty, do not show");
            if (this.callback != null) {
                this.callback.dispatchActivity(this.currentActivity);
            }
            return;
        }
        AdManager adManager = AdManager.getInstance();
        if (adManager.config.backToFrontActivityClass == null) {
            logger.debug("backToFrontActivityClass is null, do not show");
            if (this.callback != null) {
                this.callback.dispatchActivity(this.currentActivity);
            }
            return;
        }
        Activity activity = this.currentActivity;
        if (activity == null) {
            logger.debug("currentActivity is null");
            if (this.callback != null) {
                this.callback.dispatchActivity(this.currentActivity);
            }
            return;
        }
        // The policy checks run only after the unit id, target class and current activity are all
        // present.
        if (!shouldShowBackToFrontActivity(activity)) {
            logger.debug("shouldShowBackToFrontActivity returns false, do not show");
            if (this.callback != null) {
                this.callback.dispatchActivity(this.currentActivity);
                return;
            }
            return;
        }
        logger.debug("Show backToFrontActivity, currentActivity: " + this.currentActivity.getComponentName().getClassName());
        // Starts the target from the current activity; overridePendingTransition(0, 0) right after
        // startActivity drops the switch animation so the new screen appears at once.
        Intent intent = new Intent(currentActivity, AdManager.getInstance().config.backToFrontActivityClass);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(0, 0);
    }

    // 检查付费状态、远程开关、黑白名单、时间间隔以及每日/每小时展示次数限制
    private boolean shouldShowBackToFrontActivity(Activity activity) {
        // policy provides the context for the ad_config preferences as well as the blacklist,
        // whitelist and lastAppOpenTime read below.
        app.ads.AdManager policy = app.ads.AdManager.getInstance(activity);
        // Ad-free users pass only when ad_config has show_ads_for_pro_users set; a null
        // preferences object counts as not set.
        if (AdFreeChecker.isAdFree()) {
            SharedPreferences prefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (prefs == null || !prefs.getBoolean("show_ads_for_pro_users", false)) {
                return false;
            }
        }
        if (AdConfigPrefs.isAdsDisabled(policy.context)) {
            return false;
        }
        if (!RemoteConfigController.getConfigReader().getBoolean("ads", "IsAppOpenAdForBackToFrontEnabled", true)) {
            return false;
        }
        String className = activity.getComponentName().getClassName();
        // Suffix match: an entry MainActivity matches com.example.MainActivity, and the first
        // match returns false; each entry must be a String or the cast throws, and being checked
        // first, the blacklist outranks the marker interface and whitelist.
        for (Object item : policy.appOpenBlacklist) {
            String blacklistItem = (String) item;
            if (className.endsWith(blacklistItem)) {
                LogUtils.log("topActivity in blacklist, item: ", blacklistItem, app.ads.AdManager.LOG);
                return false;
            }
        }
        // Landing screens are excluded before the marker and whitelist checks, so neither can
        // allow them.
        if (activity instanceof LandingActivity || activity instanceof BackToFrontLandingActivity) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ConfigObject configObject = RemoteConfigController.getConfigReader().getObject("ads", "ConfigTiny", null);
        // 5000 ms applies when ConfigTiny is absent and is also passed to getLong as the fallback
        // for AppOpenBackToFrontInterval.
        long interval = 5000L;
        if (configObject != null) {
            interval = configObject.getLong(5000L, "AppOpenBackToFrontInterval");
        }
        // Example: interval 5000, lastAppOpenTime 200000 and now 203000 give 3000 below 5000, so
        // the return is refused unless ignore_app_open_back_to_front_interval is true.
        if (elapsedRealtime - policy.lastAppOpenTime < interval) {
            SharedPreferences prefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (prefs == null || !prefs.getBoolean("ignore_app_open_back_to_front_interval", false)) {
                app.ads.AdManager.LOG.debug(StringBuilderHelper.create(interval,
                        "Skip show back to front app open within interval, interval: ",
                        ", passed: ").append(elapsedRealtime - policy.lastAppOpenTime)
                        .append(", scene: O_AppBackToFront").toString());
                return false;
            }
        }
        // The daily count only blocks when the stored impression date is today; a date from an
        // earlier day lets the check pass without touching the count.
        if (TimeWindows.isSameDay(AdConfigPrefs.getAppOpenImpressionDate(policy.context))
                && AdConfigPrefs.getAppOpenImpressionDaily(policy.context) >= AdConfigs.getAppOpenImpressionLimitPerDay()) {
            app.ads.AdManager.LOG.warn("Ad showed too many times per day, adunit_format: " + AdType.AppOpen
                    + ", scene: O_AppBackToFront, date: " + AdConfigPrefs.getAppOpenImpressionDate(policy.context)
                    + ", times: " + AdConfigPrefs.getAppOpenImpressionDaily(policy.context)
                    + ", limit: " + AdConfigs.getAppOpenImpressionLimitPerDay(), null);
            SharedPreferences prefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // This flag is shared with the hourly branch and never cleared in this class, so once
            // either branch sets it, neither logs th_ad_impression_hit_limit again here.
            if (prefs == null || !prefs.getBoolean("has_sent_hit_app_open_imp_limit_event", false)) {
                SharedPreferences prefsToEdit = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                // A null preferences object leaves editor null, which skips the write but still
                // logs the event.
                if (prefsToEdit != null) {
                    editor = prefsToEdit.edit();
                }
                if (editor != null) {
                    editor.putBoolean("has_sent_hit_app_open_imp_limit_event", true);
                    editor.apply();
                }
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("adunit_format", AdType.AppOpen.getFormat());
                params.put("scene", "O_AppBackToFront");
                // The reason value tells the daily cap apart from the hourly one reported below.
                params.put("reason", "daily_impression_limit");
                analytics.logEvent("th_ad_impression_hit_limit", params);
            }
            // Refuses whether or not the event was sent, so analytics state never affects the cap.
            return false;
        }
        SharedPreferences hourPrefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // A missing preferences object reads as hour 0 and count 0, the same defaults getLong uses
        // for absent keys.
        long impressionHour = hourPrefs == null ? 0L : hourPrefs.getLong("app_open_impression_hourly", 0L);
        if (TimeWindows.isSameHour(impressionHour)) {
            SharedPreferences countPrefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // The comparison is >=, so with a limit of 3 a stored count of 3 blocks the next
            // return.
            if ((countPrefs == null ? 0L
                    : countPrefs.getLong("app_open_impression_count_hourly", 0L)) >= AdConfigs.getAppOpenImpressionLimitPerHour()) {
                // The warning rereads hour and count from ad_config rather than reusing the values
                // checked above.
                StringBuilder builder = new StringBuilder("Ad showed too many times per hour, adunit_format: ")
                        .append(AdType.AppOpen).append(", scene: O_AppBackToFront, hour: ");
                SharedPreferences hourLogPrefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                builder.append(hourLogPrefs == null ? 0L
                        : hourLogPrefs.getLong("app_open_impression_hourly", 0L)).append(", times: ");
                SharedPreferences countLogPrefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                long hourlyCount;
                if (countLogPrefs == null) {
                    hourlyCount = 0L;
                } else {
                    hourlyCount = countLogPrefs.getLong("app_open_impression_count_hourly", 0L);
                }
                app.ads.AdManager.LOG.warn(builder.append(hourlyCount).append(", limit: ")
                        .append(AdConfigs.getAppOpenImpressionLimitPerHour()).toString(), null);
                SharedPreferences eventPrefs = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                // Same one-time flag as the daily branch; setting it here also silences the daily
                // event.
                if (eventPrefs == null || !eventPrefs.getBoolean("has_sent_hit_app_open_imp_limit_event", false)) {
                    SharedPreferences prefsToEdit = policy.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (prefsToEdit == null) {
                        editor = null;
                    } else {
                        editor = prefsToEdit.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("has_sent_hit_app_open_imp_limit_event", true);
                        editor.apply();
                    }
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("adunit_format", AdType.AppOpen.getFormat());
                    params.put("scene", "O_AppBackToFront");
                    params.put("reason", "hourly_impression_limit");
                    analytics.logEvent("th_ad_impression_hit_limit", params);
                }
                return false;
            }
        }
        // Reached only when no check above refused; an activity implementing
        // BackToFrontAppOpenable is allowed without consulting the whitelist.
        if (activity instanceof BackToFrontAppOpenable) {
            app.ads.AdManager.LOG.debug("topActivity implements BackToFrontAppOpenable");
            return true;
        }
        // Same String suffix matching as the blacklist; the first match allows the launch, and
        // anything neither marked nor whitelisted is refused below.
        for (Object item : policy.appOpenWhitelist) {
            String whitelistItem = (String) item;
            if (className.endsWith(whitelistItem)) {
                LogUtils.log("topActivity in whitelist, item: ", whitelistItem, app.ads.AdManager.LOG);
                return true;
            }
        }
        LogUtils.log("topActivity not in whitelist, className: ", className, app.ads.AdManager.LOG);
        return false;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Logs the class name, then records the activity; the one started most recently is what
        // onResume inspects.
        logger.debug("==> onActivityStarted: " + activity.getComponentName().getClassName());
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logger.debug("==> onActivityStopped: " + activity.getComponentName().getClassName());
        // Cleared whichever activity stops, so the field is null after any stop until another
        // activity starts.
        this.currentActivity = null;
    }
}
