/*
 * Decides whether an ad may be shown, counts ad impressions, and pushes ad unit settings into the
 * `ad.appopen.AdManager` singleton. The `ShowGate` checks pro status, the disabled flag, disabled
 * scenes, the time gaps between interstitials and the daily and hourly caps. The counters it reads
 * are written to shared preferences by the `AdsEventListener` and by `recordInterstitialShown`.
 * The one-time block in `onAppResume` registers listeners, restores eCPM segment state, builds an
 * `AdsConfig` from remote config plus the current segment, hands over the gate and starts loading
 * when consent allows. `onAppStop` and the `SegmentListener` rebuild and push that config when
 * remote config or the segment changes, and both lifecycle methods refresh the scene lists from
 * remote config.
 */
package app.ads;

import ad.appopen.AdsConfig;
import ad.appopen.AdsEventListener;
import ad.appopen.AppStateController;
import ad.appopen.BackToFrontAppOpenAdController;
import ad.appopen.Registry;
import ad.appopen.SessionEventEncoder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.Toast;

import app.ads2.AdConfigPrefs;
import app.ads3.AdConfigs;
import app.adrevenue.AdEventReporter;
import app.adrevenue.AdRevenueReporter;
import app.admob.AdmobManager;
import app.core.CrashReporter;
import app.core.ThLogger;
import app.facebook.tracking.TrackingListener;
import app.lifecycle.Analytics;
import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;
import app.util.AppUtils;
import app.util2.MessageBuilder;

import ads.consent.UmpConsentStore;

import adtype.AdType;

import com.ralrero.protobuf.i0_2;

import timeutil.TimeWindows;

import adsegment.AdSegment;
import adsegment.EcpmSegmentManager;
import adsegment.SegmentConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ora.security.MainApplication;

import x40.AdFreeChecker;
import cleaner.CleanRecorder;

/**
 * Process-wide singleton obtained through `getInstance`. The interstitial time stamps live only in
 * memory and restart from zero with each process, while the daily and hourly counts live in
 * preferences and survive restarts.
 */
public final class AdManager implements AppLifecycleHook {
  public static final ThLogger LOG = ThLogger.forClass(AdManager.class);
  /**
   * Assigned once under the class lock in `getInstance`. It is volatile so that another thread
   * never sees a partly built instance through the unlocked first check.
   */
  public static volatile AdManager instance;
  /**
   * Application context, assigned as the constructor's last step. The anonymous callbacks read it
   * only when they are invoked, so none of them may run before construction ends.
   */
  public final Context context;
  /**
   * Filled from the remote "AppOpenAdBlacklist" string array. Entries are only ever added here, so
   * a name dropped from remote config stays in the set until the process restarts.
   */
  public final HashSet appOpenBlacklist;
  /**
   * Filled from the remote "AppOpenAdWhitelist" string array. Like the blacklist, it only grows
   * during the process lifetime.
   */
  public final HashSet appOpenWhitelist;
  /**
   * Cleared and refilled on each refresh. `canShowAd` refuses every ad type for a scene whose
   * string is in this set.
   */
  public final HashSet disabledScenes;
  /**
   * `SystemClock.elapsedRealtime` milliseconds of the last interstitial stamp. It starts at 0, so
   * before the first stamp the global gap equals time since boot: with 45000 ms since boot, 45000
   * >= 30000 and the ad passes.
   */
  public long lastInterstitialTime;
  /**
   * Maps a scene string to the `elapsedRealtime` milliseconds of its last interstitial stamp. A
   * scene with no entry skips the per-scene gap check entirely.
   */
  public final HashMap sceneLastInterstitialTime;
  /**
   * `elapsedRealtime` milliseconds stamped only for app-open ads in scene "O_AppBackToFront".
   */
  public long lastAppOpenTime;
  /**
   * Handed to `ad.appopen.AdManager` as its `adPolicy` during setup in `onAppResume`.
   */
  public final ShowGate showGate;
  /**
   * Added to `Registry.INSTANCE.items` in `onAppResume`. Its callbacks feed the counters and time
   * stamps that `showGate` reads.
   */
  public final AdsEventListener adEventListener;
  /**
   * Given to `EcpmSegmentManager` as its listener in `onAppResume`.
   */
  public final SegmentListener segmentListener;

  /**
   * Only builds the three callbacks bound to this instance. Nothing is registered with other
   * components until `onAppResume` runs.
   */
  public AdManager(Context context) {
    new Handler(Looper.getMainLooper());
    this.appOpenBlacklist = new HashSet();
    this.appOpenWhitelist = new HashSet();
    this.disabledScenes = new HashSet();
    this.lastInterstitialTime = 0L;
    this.sceneLastInterstitialTime = new HashMap();
    this.lastAppOpenTime = 0L;
    // `canShowAd` runs its checks in a fixed order and returns false at the first one that fails.
    // Several failures also dispatch a reason string through `ad.appopen.AdManager`.
    this.showGate = new ShowGate() {
      @Override public boolean canShowAd(AdType adType, String scene) {
        Context appContext = AdManager.this.context;
        ThLogger log = AdManager.LOG;
        boolean showAdsForProUsers = false;
        // Ad-free users are refused unless the "show_ads_for_pro_users" preference is true. In
        // that case they fall through to the same checks as every other user.
        if (AdFreeChecker.isAdFree()) {
          SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          showAdsForProUsers = false;
          if (pref != null) {
            showAdsForProUsers = pref.getBoolean("show_ads_for_pro_users", false);
          }
          if (!showAdsForProUsers) {
            ad.appopen.AdManager.getInstance();
            ad.appopen.AdManager.dispatchAdEvent(adType, scene, "is_pro");
            return false;
          }
        }

        // When ads are disabled, the final else branch refuses the ad and dispatches the same
        // "is_pro" reason as the ad-free case.
        boolean isAdsDisabled = AdConfigPrefs.isAdsDisabled(appContext);
        if (!isAdsDisabled) {

          // The scene check applies to every ad type, before any type-specific check.
          if (disabledScenes.contains(scene)) {
            log.debug("Should not show ad, scene is disabled, scene: " + scene);
            ad.appopen.AdManager.getInstance();
            ad.appopen.AdManager.dispatchAdEvent(adType, scene, "scene_disabled");
            return false;
          }

          // Interstitials pass through four checks in turn: the global gap, the per-scene gap, the
          // daily cap and the hourly cap.
          if (adType == AdType.Interstitial) {
            long now = SystemClock.elapsedRealtime();
            ThLogger sLog = AdConfigs.LOG;
            ConfigObject configObject = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
            // The global gap defaults to 30000 ms unless the "ConfigTiny" object supplies
            // "InterstitialInterval". Example: last stamp 100000, now 120000, passed 20000 <
            // 30000, so the ad is refused unless the "ignore_ads_interval" preference is true.
            long interval = 30000L;
            if (configObject != null) {
              interval = configObject.getLong(30000L, "InterstitialInterval");
            }

            long sinceLastInterstitial = now - lastInterstitialTime;
            if (sinceLastInterstitial < interval) {
              SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
              boolean ignoreInterval = false;
              if (pref != null) {
                ignoreInterval = pref.getBoolean("ignore_ads_interval", false);
              }


              // 判断是否在全局间隔内不显示广告
              if (!ignoreInterval) {
                log.debug(MessageBuilder.begin(interval, "Skip show interstitial within global interval, interval: ", ", passed: ").append(sinceLastInterstitial).append(", scene: ").append(scene).toString());
                ad.appopen.AdManager.getInstance();
                ad.appopen.AdManager.dispatchAdEvent(adType, scene, "within_interval");
                return false;
              }
            }

            // Read from the in-memory map, so after a process restart every scene starts with no
            // stamp and skips this gap.
            Long sceneLastTimeMs = (Long) sceneLastInterstitialTime.get(scene);
            ConfigObject configObjectEachScene = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
            // The per-scene gap defaults to 60000 ms, from "InterstitialIntervalEachScene". The
            // same "ignore_ads_interval" preference bypasses it.
            long sceneInterval = 60000L;
            if (configObjectEachScene != null) {
              sceneInterval = configObjectEachScene.getLong(60000L, "InterstitialIntervalEachScene");
            }
            // Example: scene stamp 50000, now 100000, passed 50000 < 60000, so the ad is refused
            // with "within_each_scene_interval".
            if (sceneLastTimeMs != null && now - sceneLastTimeMs < sceneInterval) {
              SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
              boolean ignoreInterval = false;
              if (pref != null) {
                ignoreInterval = pref.getBoolean("ignore_ads_interval", false);
              }
              if (!ignoreInterval) {
                log.debug(MessageBuilder.begin(sceneInterval, "Skip show interstitial within each interval, interval: ", ", passed: ").append(now - sceneLastTimeMs).append(", scene: ").append(scene).toString());
                ad.appopen.AdManager.getInstance();
                ad.appopen.AdManager.dispatchAdEvent(adType, scene, "within_each_scene_interval");
                return false;
              }
            }

            // 判断是否每天只能展示多少次
            long dailyImpressionDate = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_date", 0L);
            // The stored daily count only applies while its date is in the same day according to
            // `TimeWindows`. With a stale date the first interstitial of a new day passes, and
            // `recordInterstitialShown` then restarts the count at 1.
            if (TimeWindows.isSameDay(dailyImpressionDate)) {
              long dailyImpressionCount = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_daily", 0L);
              ConfigObject configObject2 = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
              long daily_impression_limit = 50L;
              if (configObject2 != null) {
                daily_impression_limit = configObject2.getLongValue("InterstitialImpressionLimitPerDay", 50L);
              }
              // The limit defaults to 50 per day. Example: count 50 against limit 50 is refused,
              // while count 49 moves on to the hourly check.
              if (dailyImpressionCount >= daily_impression_limit) {
                StringBuilder sb = new StringBuilder("Ad showed too many times per day, adunit_format: ");
                sb.append(adType.getFormat());
                sb.append(", scene: ");
                sb.append(scene);
                sb.append(", date: ");
                // The log values are re-read from preferences and remote config rather than
                // reused, so they reflect the state at logging time.
                sb.append(AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_date", 0L));
                sb.append(", times: ");
                sb.append(AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_daily", 0L));
                sb.append(", limit: ");
                ConfigObject configObject3 = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
                long loggedDailyLimit = 50L;
                if (configObject3 != null) {
                  loggedDailyLimit = configObject3.getLongValue("InterstitialImpressionLimitPerDay", 50L);
                }
                sb.append(loggedDailyLimit);
                LOG.error(sb.toString(), null);

                // This flag makes the hit-limit analytics event fire once per window. The daily
                // and hourly caps share the one flag, and `recordInterstitialShown` clears it
                // whenever a new day or hour starts.
                if (!AdConfigPrefs.prefs.getBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", false)) {
                  AdConfigPrefs.prefs.putBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", true);
                  HashMap<String, Object> map = new HashMap<>();
                  map.put("adunit_format", adType.getFormat());
                  Analytics.getInstance().logEvent("th_ad_impression_hit_limit", map);
                }
                return false;
              }
            }

            // 判断是否每个小时只能展示多少次
            long hourly_ts = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_hour", 0L);
            // The hourly cap follows the same rule as the daily one: a stored hour outside the
            // current hour, including the default 0, lets the ad through.
            boolean withinSameHour = TimeWindows.isSameHour(hourly_ts);
            if (withinSameHour) {
              long hourlyImpressionCount = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_hourly", 0L);
              ConfigObject configObject4 = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
              long hourlyImpressionLimit = 30L;
              if (configObject4 != null) {
                hourlyImpressionLimit = configObject4.getLongValue("InterstitialImpressionLimitPerHour", 30L);
              }
              // The limit defaults to 30 per hour, from "InterstitialImpressionLimitPerHour". The
              // logged event adds "reason" = "hourly_impression_limit" to tell it apart from the
              // daily event.
              if (hourlyImpressionCount >= hourlyImpressionLimit) {
                StringBuilder sb = new StringBuilder("Ad showed too many times per hour, adunit_format: ");
                sb.append(adType.getFormat());
                sb.append(", scene: ");
                sb.append(scene);
                sb.append(", hour: ");
                sb.append(AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_hour", 0L));
                sb.append(", times: ");
                sb.append(AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_hourly", 0L));
                sb.append(", limit: ");
                ConfigObject configObject5 = RemoteConfigController.getInstance().getConfigObject("ads", "ConfigTiny", null);
                long loggedHourlyLimit = 30L;
                if (configObject5 != null) {
                  loggedHourlyLimit = configObject5.getLongValue("InterstitialImpressionLimitPerHour", 30L);
                }

                sb.append(loggedHourlyLimit);
                LOG.error(sb.toString(), null);

                if (!AdConfigPrefs.prefs.getBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", false)) {
                  AdConfigPrefs.prefs.putBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", true);
                  HashMap<String, Object> map = new HashMap<>();
                  map.put("adunit_format", adType.getFormat());
                  map.put("reason", "hourly_impression_limit");
                  Analytics.getInstance().logEvent("th_ad_impression_hit_limit", map);
                }
                return false;
              }
            }
            // Every interstitial check has passed.
            return true;
          }
          AdType appOpenType = AdType.AppOpen;
          // Any ad type other than interstitial and app open is allowed once the pro, disabled and
          // scene checks have passed.
          if (adType != appOpenType) {
            return true;
          } else if (DateUtils.isToday(AdConfigPrefs.getAppOpenImpressionDate(appContext)) && AdConfigPrefs.getAppOpenImpressionDaily(appContext) >= AdConfigs.getAppOpenImpressionLimitPerDay()) {
            StringBuilder sb2 = new StringBuilder("Ad showed too many times per day, adunit_format: ");
            sb2.append(appOpenType);
            sb2.append(", scene: O_AppStart");
            sb2.append(", date: ");
            sb2.append(AdConfigPrefs.getAppOpenImpressionDate(appContext));
            sb2.append(", times: ");
            sb2.append(AdConfigPrefs.getAppOpenImpressionDaily(appContext));
            sb2.append(", limit: ");
            sb2.append(AdConfigs.getAppOpenImpressionLimitPerDay());
            LOG.error(sb2.toString(), null);

            SharedPreferences pref2 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // A null preferences object counts as "not yet sent", so in that case the event is
            // still logged.
            if (pref2 == null || !pref2.getBoolean("has_sent_hit_app_open_imp_limit_event", false)) {
              SharedPreferences pref3 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
              SharedPreferences.Editor editor = null;
              if (pref3 != null) {
                editor = pref3.edit();
              }
              if (editor != null) {
                editor.putBoolean("has_sent_hit_app_open_imp_limit_event", true);
                editor.apply();
              }
              HashMap<String, Object> map = new HashMap<>();
              map.put("adunit_format", adType.getFormat());
              Analytics.getInstance().logEvent("th_ad_impression_hit_limit", map);
              return false;
            }
            return false;
          } else {

            // The app-open hourly cap reads "app_open_impression_hourly" as the hour stamp. A
            // stamp outside the current hour, including the default 0, allows the ad.
            SharedPreferences prefH = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            long tsApOpenHourly = prefH != null ? prefH.getLong("app_open_impression_hourly", 0L) : 0L;
            boolean isSameHourH = TimeWindows.isSameHour(tsApOpenHourly);
            if (!isSameHourH) {
              return true;
            }
            SharedPreferences pref2 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            long countHour = pref2 != null ? pref2.getLong("app_open_impression_count_hourly", 0L) : 0L;
            // Example: count 3 with a limit of 4 is allowed; count 4 is logged and refused.
            if (countHour < AdConfigs.getAppOpenImpressionLimitPerHour()) {
              return true;
            }
            StringBuilder sb3 = new StringBuilder("Ad showed too many times per hour, adunit_format: ");
            sb3.append(appOpenType);
            sb3.append(", scene: ");
            sb3.append(scene);
            sb3.append(", hour: ");
            SharedPreferences pref4 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            sb3.append(pref4 != null ? pref4.getLong("app_open_impression_hourly", 0L) : 0L);

            sb3.append(", times: ");
            SharedPreferences pref5 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            sb3.append(pref5 != null ? pref5.getLong("app_open_impression_count_hourly", 0L) : 0L);
            sb3.append(", limit: ");
            sb3.append(AdConfigs.getAppOpenImpressionLimitPerHour());
            LOG.error(sb3.toString(), null);

            SharedPreferences preferences = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // The hourly check shares the "has_sent_hit_app_open_imp_limit_event" flag with the
            // daily check, so once it is set, later hits of either cap refuse without logging an
            // event.
            if (preferences != null ? preferences.getBoolean("has_sent_hit_app_open_imp_limit_event", false) : false) {
              return false;
            }
            SharedPreferences pref3 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = null;
            if (pref3 != null) {
              editor2 = pref3.edit();
            }
            if (editor2 != null) {
              editor2.putBoolean("has_sent_hit_app_open_imp_limit_event", true);
              editor2.apply();
            }
            // Unlike the daily app-open event, this one also carries the scene.
            HashMap<String, Object> map = new HashMap<>();
            map.put("adunit_format", adType.getFormat());
            map.put("reason", "hourly_impression_limit");
            map.put("scene", scene);
            Analytics.getInstance().logEvent("th_ad_impression_hit_limit", map);
            return false;
          }
        } else {
          ad.appopen.AdManager.getInstance();
          ad.appopen.AdManager.dispatchAdEvent(adType, scene, "is_pro");
          return false;
        }
      }

      // `isAdEnabled` applies the same pro and disabled checks as `canShowAd`, but without
      // dispatching reasons and without looking at scenes, gaps or caps.
      @Override public boolean isAdEnabled() {
        Context appContext = AdManager.this.context;
        boolean isAdFree = AdFreeChecker.isAdFree();

        if (isAdFree) {
          SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          boolean showAdsForProUsers = false;
          if (pref != null) {
            showAdsForProUsers = pref.getBoolean("show_ads_for_pro_users", false);
          }

          if (!showAdsForProUsers) {
            return false;
          }
        }

        boolean isAdsDisabled = AdConfigPrefs.isAdsDisabled(appContext);
        if (isAdsDisabled) {
          return false;
        }
        return true;
      }
    };
    this.adEventListener = new AdsEventListener() {
      // The impression id whose clicks are being counted. Any different id, including the first
      // one seen, resets `clickCount` to 0 before the click is counted.
      public String lastImpressionId;
      // Kept only in memory, per listener instance. It counts clicks for the most recent
      // impression id seen.
      public int clickCount;

      // Records an impression. Interstitials go to `recordInterstitialShown`; app-open ads either
      // increment today's count in "ad_config" or start a new day.
      @Override public void onAdLoadFailed(AdType adType, String scene, String impressionId) {
        Context appContext = AdManager.this.context;

        LOG.info("==> onAdShowed, adType: " + adType + ", scene: " + scene + ", impressionId: " + impressionId);
        if (adType == AdType.Interstitial) {
          // 记录插屏广告展示
          recordInterstitialShown(scene);
          return;
        }
        if (adType == AdType.AppOpen) {
          // 记录每天 adopen 的展示次数
          if (DateUtils.isToday(AdConfigPrefs.getAppOpenImpressionDate(appContext))) {
            long daily = AdConfigPrefs.getAppOpenImpressionDaily(appContext);
            SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (pref != null) {
              editor = pref.edit();
            }
            if (editor != null) {
              editor.putLong("app_open_impression_daily", daily + 1);
              editor.apply();
            }
            return;
          }
          // New day: the current wall-clock time is stored as the date, the count is set to 1, and
          // the hit-limit flag is cleared so the next cap hit logs its event again. Each of the
          // three keys is committed by its own apply call.
          long now = System.currentTimeMillis();
          SharedPreferences pref2 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor2 = null;
          if (pref2 == null) {
            editor2 = null;
          } else {
            editor2 = pref2.edit();
          }
          if (editor2 != null) {
            editor2.putLong("app_open_impression_date", now);
            editor2.apply();
          }
          SharedPreferences pref3 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor3 = null;
          if (pref3 != null) {
            editor3 = pref3.edit();
          }
          if (editor3 != null) {
            editor3.putLong("app_open_impression_daily", 1);
            editor3.apply();
          }
          SharedPreferences pref4 = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor4 = null;
          if (pref4 != null) {
            editor4 = pref4.edit();
          }
          if (editor4 != null) {
            editor4.putBoolean("has_sent_hit_app_open_imp_limit_event", false);
            editor4.apply();
          }
        }
      }

      // Forwards the click to every tracking listener first. Clicks are then counted per
      // impression only for app-open and interstitial ads.
      @Override public void onAdLoadStarted(AdType adType, String scene, String impressionId) {
        LOG.info("==> onAdClicked, adType: " + adType + ", scene: " + scene + ", impressionId: " + impressionId);

        Analytics analytics = Analytics.getInstance();
        String format = adType.getFormat();
        for (TrackingListener listener : analytics.listeners) {
          listener.onAdClicked(format);
        }
        if (adType == AdType.AppOpen || adType == AdType.Interstitial) {
          if (lastImpressionId == null || !lastImpressionId.equals(impressionId)) {
            lastImpressionId = impressionId;
            clickCount = 0;
          }

          clickCount++;

          ThLogger sLog = AdConfigs.LOG;
          // The threshold defaults to 6 under the "ads" key "OneImpressionClickThreshold". A value
          // of zero or less turns the check off.
          long clickThreshold = RemoteConfigController.getInstance().getLongValue(6L, "ads", "OneImpressionClickThreshold");
          // Too many clicks on one impression: report and terminate the process
          if (clickThreshold > 0 && clickCount >= clickThreshold) {
            // Example with threshold 6: clicks one to five on the same impression id pass. The
            // sixth click builds this message, logs it, sends it to the crash reporter, and ends
            // the process with `System.exit(0)`.
            StringBuilder sb = new StringBuilder("Ad clicked too many times, adunit_format: ");
            sb.append(adType.getFormat());
            sb.append(", scene: ");
            sb.append(scene);
            sb.append(", impression_id: ");
            sb.append(impressionId);
            sb.append(", times: ");
            sb.append(clickCount);

            LOG.error(sb.toString(), null);
            CrashReporter.getInstance().logException(new Exception(sb.toString()));
            System.exit(0);
          }
        }
      }

      // For interstitials this stamps both gap clocks again, overwriting the stamp
      // `recordInterstitialShown` made. Both gaps are therefore measured from whichever of the two
      // stamps came last.
      @Override public void onAdShowFailed(AdType adType, String scene, String impressionId) {
        LOG.info("==> onAdClosed, adType: " + adType + ", scene: " + scene + ", impressionId: " + impressionId);
        if (adType == AdType.Interstitial) {
          // 记录插屏广告关闭时间，用于展示 interval 控制
          long now = SystemClock.elapsedRealtime();
          lastInterstitialTime = now;
          sceneLastInterstitialTime.put(scene, now);
          return;
        }
        // Only the "O_AppBackToFront" scene updates `lastAppOpenTime`; other app-open scenes leave
        // it unchanged.
        if (adType == AdType.AppOpen && "O_AppBackToFront".equals(scene)) {
          lastAppOpenTime = SystemClock.elapsedRealtime();
        }
      }
    };
    // Rebuilds the config from current remote config each time instead of patching the live one. A
    // null `newSegment` therefore restores the base ad units unchanged.
    this.segmentListener = new SegmentListener() {
      @Override public void onSegmentChanged(AdSegment oldSegment, AdSegment newSegment) {
        Context appContext = AdManager.this.context;
        LOG.debug("==> onSegmentChanged, " + (oldSegment != null ? oldSegment.name : "Null") + " -> " + (newSegment != null ? newSegment.name : "Null"));
        AdsConfig newAdConfig = toAdConfig(AdConfigs.getAdUnitIds(), AdConfigs.getAdConfig());
        AdsConfig adsConfig = applySegment(newAdConfig, newSegment);
        ad.appopen.AdManager.getInstance().setConfig(adsConfig);

        // Entering a segment logs "th_ad_segment_enter" with the old name under "from". Leaving
        // all segments logs "th_ad_segment_exit". A null side is written as "Null".
        if (newSegment != null) {
          String name = newSegment.name;
          HashMap map = i0_2.c("name", name);
          map.put("from", oldSegment != null ? oldSegment.name : "Null");
          Analytics.getInstance().logEvent("th_ad_segment_enter", map);
          AppUtils.isUnlocked();
          SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          // The toast appears only when the "toast_ad_info" preference is true.
          boolean toastAdInfo = pref != null && pref.getBoolean("toast_ad_info", false);

          if (toastAdInfo) {
            Toast.makeText(appContext, "Into AdSegment: " + name, Toast.LENGTH_SHORT).show();
          }
        } else {
          HashMap<String, Object> map = new HashMap<>();
          map.put("from", oldSegment != null ? oldSegment.name : "Null");
          Analytics.getInstance().logEvent("th_ad_segment_exit", map);
          AppUtils.isUnlocked();
          SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
          boolean toastAdInfo = pref != null && pref.getBoolean("toast_ad_info", false);

          if (toastAdInfo) {
            Toast.makeText(appContext, "Exit AdSegment", Toast.LENGTH_SHORT).show();
          }
        }
      }
    };
    // Stores the application context, so the long-lived singleton does not keep an Activity alive.
    this.context = context.getApplicationContext();
  }

  /**
   * Copies unit ids and settings into an `AdsConfig`, replacing non-positive values with defaults.
   * Example: `retryIntervalMs` 0 becomes 500 ms, and a preload buffer of -1 becomes 2 while 3
   * stays 3. The argument order must match the `AdsConfig` constructor, which `applySegment` calls
   * the same way.
   */
  public static AdsConfig toAdConfig(AdConfigs.AdUnitIds adUnitIds, AdConfigs.AdConfig adConf) {
    String mediationAppId = adUnitIds.mediationAppId;
    String interstitialAdUnitId = adUnitIds.interstitial;
    String nativeAdUnitId = adUnitIds.nativeAd;
    String bannerAdUnitId = adUnitIds.banner;
    String appOpenAdUnitId = adUnitIds.appOpen;
    String appOpenAdUnitIdAdmobFallback = adUnitIds.appOpenAdmobFallback;
    boolean appOpenAdmobAlwaysFallback = adUnitIds.appOpenAdmobAlwaysFallback;
    long mRetryInterval = adConf.retryIntervalMs;
    if (mRetryInterval <= 0) {
      mRetryInterval = 500L;
    }
    long retryInterval = mRetryInterval;
    boolean isMuted = adConf.mute;
    boolean disableBackupAdLoading = adConf.disableBackupAdLoading;
    Set<String> admobWaterfallUnits = adConf.admobWaterfallUnits;
    int appOpenPreloadBufferSize = adConf.admobAppOpenPreloadBufferSize;
    if (appOpenPreloadBufferSize <= 0) {
      appOpenPreloadBufferSize = 2;
    }
    int interstitialPreloadBufferSize = adConf.admobInterstitialPreloadBufferSize;
    if (interstitialPreloadBufferSize <= 0) {
      interstitialPreloadBufferSize = 2;
    }
    int nativePreloadBufferSize = adConf.admobNativePreloadBufferSize;
    if (nativePreloadBufferSize <= 0) {
      nativePreloadBufferSize = 2;
    }
    int rewardedPreloadBufferSize = adConf.admobRewardedPreloadBufferSize;
    rewardedPreloadBufferSize = rewardedPreloadBufferSize <= 0 ? 2 : rewardedPreloadBufferSize;
    boolean admobPeekEcpm = adConf.admobPeekEcpm;
    return new AdsConfig(interstitialAdUnitId, nativeAdUnitId, bannerAdUnitId, appOpenAdUnitId, appOpenAdUnitIdAdmobFallback, appOpenAdmobAlwaysFallback, retryInterval, isMuted, disableBackupAdLoading, mediationAppId, admobWaterfallUnits, appOpenPreloadBufferSize, interstitialPreloadBufferSize, nativePreloadBufferSize, rewardedPreloadBufferSize, admobPeekEcpm);
  }

  /**
   * Double-checked locking on the class. The context argument is used only by the call that
   * creates the instance; later calls ignore it.
   */
  public static AdManager getInstance(Context context) {
    if (instance == null) {
      synchronized (AdManager.class) {
        if (instance == null) {
          instance = new AdManager(context);
        }
      }
    }
    return instance;
  }

  /**
   * A null segment returns the same config object untouched. Otherwise a new config is built with
   * the same default rules as `toAdConfig`.
   */
  public static AdsConfig applySegment(AdsConfig adsConfig, AdSegment segment) {
    if (segment == null) {
      return adsConfig;
    }
    // The mediation app id, retry, mute, backup flag, waterfall units and buffer sizes come from
    // the base config. The six app-open, interstitial, native and banner unit fields come from the
    // segment.
    String mediationAppId = adsConfig.mediationAppId;
    long mRetryInterval = adsConfig.retryInterval;
    if (mRetryInterval <= 0) {
      mRetryInterval = 500L;
    }
    long retryInterval = mRetryInterval;
    boolean isMuted = adsConfig.mute;
    boolean disableBackupAdLoading = adsConfig.disableBackupAdLoading;
    Set<String> admobWaterfallUnits = adsConfig.admobWaterfallUnits;
    int appOpenPreloadBufferSize = adsConfig.admobAppOpenPreloadBufferSize;
    if (appOpenPreloadBufferSize <= 0) {
      appOpenPreloadBufferSize = 2;
    }
    int interstitialPreloadBufferSize = adsConfig.admobInterstitialPreloadBufferSize;
    if (interstitialPreloadBufferSize <= 0) {
      interstitialPreloadBufferSize = 2;
    }
    int nativePreloadBufferSize = adsConfig.admobNativePreloadBufferSize;
    if (nativePreloadBufferSize <= 0) {
      nativePreloadBufferSize = 2;
    }
    int rewardedPreloadBufferSize = adsConfig.admobRewardedPreloadBufferSize;
    rewardedPreloadBufferSize = rewardedPreloadBufferSize <= 0 ? 2 : rewardedPreloadBufferSize;
    boolean admobPeekEcpm = adsConfig.admobPeekEcpm;
    String interstitialAdUnitId = segment.interstitialAdUnitId;
    String nativeAdUnitId = segment.nativeAdUnitId;
    String bannerAdUnitId = segment.bannerAdUnitId;
    String appOpenAdUnitId = segment.appOpenAdUnitId;
    String appOpenAdUnitIdAdmobFallback = segment.appOpenAdUnitIdAdmobFallback;
    boolean appOpenAdmobAlwaysFallback = segment.appOpenAdmobAlwaysFallback;
    return new AdsConfig(interstitialAdUnitId, nativeAdUnitId, bannerAdUnitId, appOpenAdUnitId, appOpenAdUnitIdAdmobFallback, appOpenAdmobAlwaysFallback, retryInterval, isMuted, disableBackupAdLoading, mediationAppId, admobWaterfallUnits, appOpenPreloadBufferSize, interstitialPreloadBufferSize, nativePreloadBufferSize, rewardedPreloadBufferSize, admobPeekEcpm);
  }

  /**
   * Refreshes the segment selection and the scene lists from remote config. The pushed `AdsConfig`
   * is rebuilt too, but only when the mediation is admob.
   */
  @Override
  public void onAppStop() {
    LOG.debug("==> onRemoteConfigRefreshed");
    AdConfigs.AdUnitIds adUnitIds = AdConfigs.getAdUnitIds();
    AdConfigs.AdConfig adConf = AdConfigs.getAdConfig();
    AdmobManager admobManager = ad.appopen.AdManager.getInstance().admobManager;
    EcpmSegmentManager manager = EcpmSegmentManager.getInstance();
    // Rebuilding `SegmentConfig` first ensures that the enabled check and `getSegment` use the
    // current remote values.
    manager.config = SegmentConfig.create();
    EcpmSegmentManager.LOGGER.debug("==> onRemoteConfigRefresh, EcpmSegmentConfig, mode: " + manager.config.mode + ", mediation: " + manager.config.mediation + ", segments: " + Collections.unmodifiableList(manager.config.segments).size());
    AdSegment segment = null;
    if (manager.config.isEnabled()) {
      segment = manager.getSegment();
    } else {
      // With segments disabled, the current segment, the stored "segment_name" and the persisted
      // segment counters are all cleared, so re-enabling later starts from empty state.
      manager.currentSegment = null;
      SharedPreferences pref = manager.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = null;
      if (pref != null) {
        editor = pref.edit();
      }
      if (editor != null) {
        editor.putString("segment_name", null);
        editor.apply();
      }
      EcpmSegmentManager.SegmentState segmentState = manager.store;
      Context context = manager.context;
      segmentState.clear(context);
    }
    admobManager.getClass();
    // The config is pushed only when mediation equals "admob", ignoring case. Other values leave
    // the `ad.appopen.AdManager` config unchanged, although the segment state above has still been
    // refreshed.
    boolean equalsIgnoreCase = "admob".equalsIgnoreCase(adUnitIds.mediation);
    if (equalsIgnoreCase) {
      AdsConfig adsConfig = toAdConfig(adUnitIds, adConf);
      if (segment != null) {
        adsConfig = applySegment(adsConfig, segment);
      }
      ad.appopen.AdManager.getInstance().setConfig(adsConfig);
    }
    RemoteConfigController controller = RemoteConfigController.getInstance();
    // The same list refresh runs at the end of `onAppResume`. Blacklist and whitelist entries
    // accumulate, while disabled scenes are replaced.
    String appOpenAdBlacklist = controller.getKey("ads", "AppOpenAdBlacklist");
    String[] appOpenAdBlacklistStringArray = controller.getStringArray(appOpenAdBlacklist, null);
    if (appOpenAdBlacklistStringArray != null) {
      appOpenBlacklist.addAll(Arrays.asList(appOpenAdBlacklistStringArray));
    }

    RemoteConfigController controller2 = RemoteConfigController.getInstance();
    String appOpenAdWhitelist = controller2.getKey("ads", "AppOpenAdWhitelist");
    String[] appOpenAdWhitelistStringArray = controller2.getStringArray(appOpenAdWhitelist, null);
    if (appOpenAdWhitelistStringArray != null) {
      appOpenWhitelist.addAll(Arrays.asList(appOpenAdWhitelistStringArray));
    }

    RemoteConfigController controller3 = RemoteConfigController.getInstance();
    String disabledScenesKey = controller3.getKey("ads", "DisabledScenes");
    // `AdConfigs.initTaskNames` is passed as the fallback argument. A null result leaves the
    // previous set untouched, because it is cleared only when there is an array to put in its
    // place.
    String[] disabledScenesStringArray = controller3.getStringArray(disabledScenesKey, AdConfigs.initTaskNames);
    if (disabledScenesStringArray != null) {
      disabledScenes.clear();
      disabledScenes.addAll(Arrays.asList(disabledScenesStringArray));
    }
  }

  /**
   * The block guarded by ad.appopen.AdManager.initialized does one-time setup. The display lists at the end
   * are refreshed on every call.
   */
  @Override
  public void onAppResume(MainApplication appContext) {
    LOG.debug("==> onRemoteConfigReady");
    if (!ad.appopen.AdManager.getInstance().initialized) {
      AdConfigs.AdUnitIds adUnit = AdConfigs.getAdUnitIds();
      AdConfigs.AdConfig adConf = AdConfigs.getAdConfig();
      ad.appopen.AdManager presenter = ad.appopen.AdManager.getInstance();
      CleanRecorder.init(appContext);
      presenter.getClass();
      // Only logs a warning; no logging level is changed.
      if (presenter.admobManager != null) {
        AdmobManager.LOG.warn("Admob does not support enable log programmatically", null);
      }
      boolean isTestAdsEnabled = false;

      ad.appopen.AdManager presenter2 = ad.appopen.AdManager.getInstance();
      AppUtils.isUnlocked();
      // The "is_test_ads_enabled" preference sets `debugEnabled` and, when an `AdmobManager`
      // exists, switches its test-device mode.
      SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
      if (pref != null) {
        isTestAdsEnabled = pref.getBoolean("is_test_ads_enabled", false);
      }
      presenter2.debugEnabled = isTestAdsEnabled;

      AdmobManager admobManager = presenter2.admobManager;
      if (admobManager != null) {
        admobManager.setTestDeviceEnabled(isTestAdsEnabled);
      }

      ad.appopen.AdManager presenter3 = ad.appopen.AdManager.getInstance();
      AdsEventListener adsEventListener = this.adEventListener;
      presenter3.getClass();
      Registry registry = Registry.INSTANCE;
      ArrayList items = registry.items;
      // `Registry.items` is a shared list. The contains check keeps a listener from being added
      // twice, and the same guard is used for the reporter and segment listeners below.
      if (!items.contains(adsEventListener)) {
        items.add(adsEventListener);
      }

      AdEventReporter reporter = AdEventReporter.getInstance();
      ad.appopen.AdManager presenter4 = ad.appopen.AdManager.getInstance();
      reporter.getClass();
      // The reporter gets the application context, a new `AdRevenueReporter` and the app-open
      // manager as its `adConfig` before its listener is registered.
      reporter.context = appContext.getApplicationContext();
      reporter.revenueReporter = new AdRevenueReporter();
      reporter.adConfig = presenter4;

      AdsEventListener adEventListener = reporter.adEventListener;
      presenter4.getClass();
      ArrayList items2 = registry.items;
      if (!items2.contains(adEventListener)) {
        items2.add(adEventListener);
      }
      EcpmSegmentManager segmentManager = EcpmSegmentManager.getInstance();
      ad.appopen.AdManager presenter5 = ad.appopen.AdManager.getInstance();
      SegmentListener segmentListener = this.segmentListener;
      segmentManager.getClass();
      segmentManager.context = appContext.getApplicationContext();
      segmentManager.listener = segmentListener;
      // Restores segment counters from "ad_segment_config": begin time, impression count and a
      // revenue sum stored as a string. A missing sum gives 0, and `Double.parseDouble` throws
      // `NumberFormatException` on a malformed one.
      EcpmSegmentManager.SegmentState segmentState = new EcpmSegmentManager.SegmentState();
      SharedPreferences pref2 = appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
      long interstitialBeginTime = pref2 != null ? pref2.getLong("interstitial_begin_time", 0L) : 0L;
      segmentState.beginTime = interstitialBeginTime;
      SharedPreferences pref3 = appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
      int interstitialImpressionCount = pref3 != null ? pref3.getInt("interstitial_impression_count", 0) : 0;
      segmentState.impressionCount = interstitialImpressionCount;
      SharedPreferences pref4 = appContext.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
      String interstitialRevenueSumStr = pref4 != null ? pref4.getString("interstitial_revenue_sum", null) : null;
      double interstitialRevenueSum = 0;
      if (interstitialRevenueSumStr != null) {
        double parseDouble = Double.parseDouble(interstitialRevenueSumStr);
        interstitialRevenueSum = parseDouble;
      }
      segmentState.revenueSum = interstitialRevenueSum;
      segmentManager.store = segmentState;

      segmentManager.config = SegmentConfig.create();
      EcpmSegmentManager.LOGGER.debug("==> setup, EcpmSegmentConfig, mode: " + segmentManager.config.mode + ", mediation: " + segmentManager.config.mediation + ", segments: " + Collections.unmodifiableList(segmentManager.config.segments).size());

      AdsEventListener adEventListener2 = segmentManager.eventListener;
      presenter5.getClass();
      ArrayList items3 = registry.items;
      if (!items3.contains(adEventListener2)) {
        items3.add(adEventListener2);
      }
      AdSegment segment = null;
      // Same segment selection and clearing as in `onAppStop`.
      if (segmentManager.config.isEnabled()) {
        segment = segmentManager.getSegment();
      } else {
        segmentManager.currentSegment = null;
        SharedPreferences pref5 = segmentManager.context.getSharedPreferences("ad_segment_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (pref5 != null) {
          editor = pref5.edit();
        }
        if (editor != null) {
          editor.putString("segment_name", null);
          editor.apply();
        }
        EcpmSegmentManager.SegmentState segmentState2 = segmentManager.store;
        Context context = segmentManager.context;
        segmentState2.clear(context);
      }
      // Unlike `onAppStop`, this config is built and used regardless of the mediation value.
      AdsConfig adsConfig = toAdConfig(adUnit, adConf);
      if (segment != null) {
        adsConfig = applySegment(adsConfig, segment);
      }

      ad.appopen.AdManager appOpenAdManager = ad.appopen.AdManager.getInstance();

      AdsConfig config = adsConfig;
      ShowGate gate = this.showGate;
      appOpenAdManager.getClass();
      ThLogger log = ad.appopen.AdManager.logger;
      log.debug("==> setup, " + config);
      // The wiring runs only while `canInitialize` is false and sets it to true at the end, so a
      // repeated pass skips it. `initializeIfNeeded` is called only after the config, policy,
      // application and loaders are in place.
      if (!appOpenAdManager.canInitialize) {
        appOpenAdManager.config = config;
        appOpenAdManager.admobManager = new AdmobManager(appContext);
        log.debug("Use mediation: admob");
        appOpenAdManager.adPolicy = gate;
        appOpenAdManager.application = appContext;
        AdmobManager manager = appOpenAdManager.admobManager;

        // Each loader field receives one store object from the newly created `AdmobManager`.
        appOpenAdManager.interstitialLoader = manager.configStore;
        appOpenAdManager.rewardedLoader = manager.bannerStore;
        appOpenAdManager.rewardedInterstitialLoader = manager.interstitialStore;
        appOpenAdManager.splashLoader = manager.rewardedStore;
        appOpenAdManager.secondaryLoader = manager.rewardedInterstitialStore;
        appOpenAdManager.bannerAdHelper = manager.appOpenStore;
        appOpenAdManager.appOpenLoader = manager.adState;
        BackToFrontAppOpenAdController controller = BackToFrontAppOpenAdController.getInstance();
        Application app = appOpenAdManager.application;
        controller.getClass();
        // The back-to-front controller is registered both as an activity lifecycle callback on the
        // application and as an `AppStateController` listener. It then gets a new
        // `SessionEventEncoder` as its callback.
        app.registerActivityLifecycleCallbacks(controller);
        AppStateController.getInstance().listeners.add(controller);
        BackToFrontAppOpenAdController controller2 = BackToFrontAppOpenAdController.getInstance();
        SessionEventEncoder encoder = new SessionEventEncoder();
        controller2.callback = encoder;
        appOpenAdManager.canInitialize = true;
        appOpenAdManager.initializeIfNeeded();
      }

      boolean useLastConsentStatus = false;
      boolean consentAllowsLoading = false;
      // With UMP enabled, loading starts here only when "use_last_consent_status_enabled" is true
      // and the last stored status is 2 or 4; in every other case nothing starts loading in this
      // method. With UMP disabled, loading starts at once.
      if (AdConfigs.isUmpEnabled(appContext)) {
        int consentStatus = UmpConsentStore.getLastConsentStatus(appContext);

        SharedPreferences pref6 = appContext.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
        useLastConsentStatus = pref6 != null ? pref6.getBoolean("use_last_consent_status_enabled", false) : false;
        if (useLastConsentStatus) {
          if (consentStatus == 2 || consentStatus == 4) {
            consentAllowsLoading = true;
            if (consentAllowsLoading) {
              ad.appopen.AdManager.getInstance().startLoading();
            }
          }
        }
      } else {
        ad.appopen.AdManager.getInstance().startLoading();
      }
    }

    // Runs on every call, including calls after setup has finished.
    ThLogger sLog = AdConfigs.LOG;
    RemoteConfigController controller = RemoteConfigController.getInstance();
    String appOpenAdBlacklist = controller.getKey("ads", "AppOpenAdBlacklist");
    String[] appOpenAdBlacklistStringArray = controller.getStringArray(appOpenAdBlacklist, null);
    if (appOpenAdBlacklistStringArray != null) {
      appOpenBlacklist.addAll(Arrays.asList(appOpenAdBlacklistStringArray));
    }

    RemoteConfigController controller2 = RemoteConfigController.getInstance();
    String appOpenAdWhitelist = controller2.getKey("ads", "AppOpenAdWhitelist");
    String[] appOpenAdWhitelistStringArray = controller2.getStringArray(appOpenAdWhitelist, null);
    if (appOpenAdWhitelistStringArray != null) {
      appOpenWhitelist.addAll(Arrays.asList(appOpenAdWhitelistStringArray));
    }

    RemoteConfigController controller3 = RemoteConfigController.getInstance();
    String disabledScenesKey = controller3.getKey("ads", "DisabledScenes");
    String[] disabledScenesStringArray = controller3.getStringArray(disabledScenesKey, AdConfigs.initTaskNames);
    if (disabledScenesStringArray != null) {
      disabledScenes.clear();
      disabledScenes.addAll(Arrays.asList(disabledScenesStringArray));
    }
  }

  /**
   * Called for interstitial impressions. It updates the daily and hourly counters that `canShowAd`
   * caps, then stamps both gap clocks.
   */
  public void recordInterstitialShown(String scene) {
    Context appContext = context;

    long dailyImpressionDate = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_date", 0L);
    boolean withinSameDay = TimeWindows.isSameDay(dailyImpressionDate);
    // Example: a date stored earlier today with count 7 becomes 8. A date from yesterday is
    // replaced by now, the count is set to 1, and the hit-limit flag is cleared.
    if (withinSameDay) {
      long dailyImpressionCount = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_daily", 0L);
      AdConfigPrefs.prefs.putLong(appContext, "interstitial_impression_count_daily", dailyImpressionCount + 1);
    } else {
      long currentTime = System.currentTimeMillis();
      SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = null;
      if (pref == null) {
        editor = null;
      } else {
        editor = pref.edit();
      }
      if (editor != null) {
        editor.putLong("interstitial_impression_date", currentTime);
        editor.apply();
      }
      AdConfigPrefs.prefs.putLong(appContext, "interstitial_impression_count_daily", 1L);
      AdConfigPrefs.prefs.putBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", false);
    }

    // The hourly window works the same way. A new hour restarts the count at 1 and clears the same
    // shared flag.
    long hourly_ts = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_hour", 0L);
    boolean withinSameHour = TimeWindows.isSameHour(hourly_ts);
    if (withinSameHour) {
      long hourlyImpressionCount = AdConfigPrefs.prefs.getLong(appContext, "interstitial_impression_count_hourly", 0L);
      AdConfigPrefs.prefs.putLong(appContext, "interstitial_impression_count_hourly", hourlyImpressionCount + 1);
    } else {
      long currentTime = System.currentTimeMillis();
      SharedPreferences pref = appContext.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = null;
      if (pref != null) {
        editor = pref.edit();
      }
      if (editor != null) {
        editor.putLong("interstitial_impression_hour", currentTime);
        editor.apply();
      }
      AdConfigPrefs.prefs.putLong(appContext, "interstitial_impression_count_hourly", 1L);
      AdConfigPrefs.prefs.putBoolean(appContext, "has_sent_hit_interstitial_imp_limit_event", false);
    }

    // Stamps with `elapsedRealtime`, the clock `canShowAd` compares against. Wall-clock time is
    // used only for the day and hour windows, so changing the device clock does not shift these
    // gaps.
    long now = SystemClock.elapsedRealtime();

    lastInterstitialTime = now;
    sceneLastInterstitialTime.put(scene, now);
  }
}
