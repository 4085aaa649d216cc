/*
 * Main-screen activity base that decides, on each fresh launch, which single prompt or feature
 * screen to open, and on a back press whether to suggest an unused feature before leaving. A fresh
 * onCreate first tries to route the launch intent to another screen. Only when nothing jumps does
 * it count the open, pick one tip number from preferences, remote config and device state, run
 * that tip's branch of a switch, and store the number as the last tip. Every create also registers
 * the back-press callback, may start the toolbar service, and either starts ad loading directly or
 * hands off to the consent helper. onNewIntent repeats the routing and open tracking, while
 * onActivityResult and onRequestPermissionsResult report notification-permission results and may
 * then offer a home-screen shortcut. The nested dialog fragments show the tips and the exit
 * reminder, and several of them keep the shown-count preferences that the tip rules in onCreate
 * read back.
 */
package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.IconCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.sdk.ad.n_2;
import com.google.android.material.navigation.NavigationView;
import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import io.bidmachine.n0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import ora.lib.application.ApplicationDelegateManager;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.telsara.ui.activity.TelsaRaGuideActivity;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;

import app.ads3.AdConfigs;
import adtype.AdType;
import app.ads2.AdConfigPrefs;
import ad.appopen.AdManager;
import ad.appopen.RetryLogger;
import app.applock.AppLockManager;
import app.util.AppUtils;
import app.util.NullSafeCollections;
import app.browser.callback.ActionClickListener;
import app.browser.callback.ClickActionListener;
import x40.AdFreeChecker;
import cleaner.CleanRecorder;
import launcher.ScreenLauncher;
import ads.consent.UmpHelper;
import app.core.AppConfig;
import app.core.ThLogger;
import app.analytics2.DeepLinkHandler;
import device.DeviceInfo;
import app.garvevel.ui.DispatchClickListener;
import app.ui.click2.ExitReminderClickListener;
import launch.AliasJumpHelper;
import launch.FeatureNames;
import launch.JumpIntentHelper;
import logutil.LogHelper;
import app.main.listeners.CancelClickListener;
import app.main.listeners.DeepLinkConsumer;
import app.main.listeners.DeepLinkTrackConsumer;
import app.main.listeners.ExitReminderExitClickListener;
import app.main.listeners.MultiActionClickListener;
import app.main.listeners.NativeAdLoadedListener;
import app.main.listeners.TelsaRaClickListener;
import app.main.listeners.ShakeOnKeyListener;
import mvp.AppView;
import obsoleteversion.ObsoleteVersionClickListener;
import permissioncore.AdRegistry;
import app.rate.dialog.PostNotificationDialog;
import utils.DensityUtils;
import utils.PackageUtils;
import services.ServiceStarter;
import prefs.PrefsStore;
import app.background.PushMessageHandler;
import app.remoteconfig2.RemoteConfigController;
import shortcut.PinnedShortcut;
import shortcut.ShortcutPinHelper;
import toolbar.FileShredderHelper;
import toolbar.ToolbarNotificationChecker;
import app.lifecycle.Analytics;
import usage.NetworkUsageRecorder;
import usage.NetworkUsageUtils;
import ui.listener.BatteryMainClickListener;
import ui.listener.PremiumUpgradeClickListener;
import app.update.UpdateController;
import app.update.UpdateDialog;
import app.widget.WidgetUpdater;

/**
 * P is the view type passed through to AppBaseActivity. Most per-user state here lives in the
 * "main" preferences file, which the tip selection, the permission callbacks and the nested
 * dialogs read and write by key name. A key renamed in only one place makes the other side see its
 * default value.
 */
public class BaseMainActivity<P extends AppView> extends AppBaseActivity<P> {
   /**
    * Shared logger for this class. The jump and no-jump branches of onCreate log through it, and
    * the tip number is logged through it by RetryLogger before the switch runs.
    */
   public static final ThLogger logger = new ThLogger("BaseMainActivity");
   /**
    * Must be non-null by the first back press, because the back callback calls isDrawerOpen on it
    * without a null check.
    */
   public DrawerLayout drawerLayout;
   /**
    * The drawer child that the back callback checks and closes. It has the same non-null
    * requirement as drawerLayout.
    */
   public NavigationView navigationView;
   /**
    * elapsedRealtime of the last back press that showed the press-again toast, or 0 before any
    * such press. elapsedRealtime counts up from boot, so the first press normally shows the toast
    * rather than exiting.
    */
   public long lastBackPressTime = 0L;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 257 is reported as the ignore-battery-optimization outcome. The result is read
      // from the current battery-optimization state, not from resultCode, and is sent with
      // from=MainUI. The early return keeps this request out of the notification branch below.
      if (requestCode == 257) {
         boolean ignored = AdRegistry.isBatteryOptimizationIgnored(this);
         Analytics analytics = Analytics.getInstance();
         HashMap<String, Object> params = new HashMap<>();
         params.put("result", ignored ? "success" : "failed");
         params.put("from", "MainUI");
         analytics.trackEvent("PER_IgnoreBattery", params);
         return;
      }
      // 259 and 260 are the notification-permission requests that
      // reportNotificationPermissionResult maps to its scenes. onRequestPermissionsResult runs the
      // same block, so the outcome is handled whichever callback delivers it.
      if (requestCode == 259 || requestCode == 260) {
         reportNotificationPermissionResult(requestCode);
         SharedPreferences prefs = getSharedPreferences("main", Context.MODE_PRIVATE);
         // Missing prefs count as true. The flag is cleared before suggestAddAppShortcut is
         // called, so the shortcut is offered from here at most once, and the tip selection in
         // onCreate stops choosing tip 5 afterwards.
         if (prefs != null ? prefs.getBoolean("should_suggest_add_app_shortcut", true) : true) {
            SharedPreferences editPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (editPrefs == null) {
               editor = null;
            } else {
               editor = editPrefs.edit();
            }
            if (editor != null) {
               editor.putBoolean("should_suggest_add_app_shortcut", false);
               editor.apply();
            }
            suggestAddAppShortcut();
         }
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // tipToShow stays 0 when the remote flag ShouldPromptPriorAppUpdate is on, which sends the
      // switch below to the update check. Any other path assigns it a tip number or -1.
      int tipToShow = 0;
      // Only a fresh start, with no saved state, routes the intent, picks a tip and counts the
      // open. A recreation from saved state skips all of this, so a tip is not shown a second time
      // for the same launch.
      if (bundle == null) {
         Intent intent = getIntent();
         boolean toJump;
         if (intent != null) {
            // The three routers are tried in order, and the first one that returns true stops the
            // chain. Each may start another screen.
            if (JumpIntentHelper.jumpToFeatureIfNeeded(this, intent)
                  || AliasJumpHelper.jumpToTargetActivityIfNeeded(this, intent)
                  || DeepLinkHandler.jumpToTargetActivityIfNeeded(intent, new DeepLinkConsumer(this))) {
               toJump = true;
            } else {
               // The push logger is used here only for debug lines; when no router jumped, it
               // records whether the intent carried an original_extra bundle.
               ThLogger pushLogger = PushMessageHandler.LOG;
               pushLogger.debug("==> jumpToTargetActivityIfNeeded");
               if (intent.getBundleExtra("original_extra") == null) {
                  pushLogger.debug("No original extra");
               } else {
                  pushLogger.debug("It is a push notification");
               }
               toJump = false;
            }
         } else {
            toJump = false;
         }
         // Open tracking. An intent whose action equals launch_action, ignoring case, reports its
         // from extra. A null intent or a null action reports from=Launcher. Any other action
         // reports nothing.
         if (!toJump) {
            if (intent != null && intent.getAction() != null) {
               if (intent.getAction().equalsIgnoreCase("launch_action")) {
                  String from = intent.getStringExtra("from");
                  Analytics.getInstance()
                        .trackEvent("OTH_AppOpenTrack", com.apm.insight.e.a.c_2.a("from", from, "to", "main_ui"));
               }
            } else {
               Analytics.getInstance()
                     .trackEvent("OTH_AppOpenTrack", com.apm.insight.e.a.c_2.a("from", "Launcher", "to", "main_ui"));
            }
         }
         // Everything from here to the stored last tip runs only when no router took the intent.
         if (!toJump) {
            logger.debug("Not jump intent");
            SharedPreferences openTimesPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            int openTimes;
            if (openTimesPrefs == null) {
               openTimes = 0;
            } else {
               // openTimes is the count before this open, and the tip rules below test this old
               // value. The first open therefore sees 0.
               openTimes = openTimesPrefs.getInt("open_upgrade_when_app_open_times", 0);
            }
            // The counter is stored as the old value plus one right away, before any tip runs.
            int newOpenTimes = openTimes + 1;
            SharedPreferences openTimesEditPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor openTimesEditor;
            if (openTimesEditPrefs == null) {
               openTimesEditor = null;
            } else {
               openTimesEditor = openTimesEditPrefs.edit();
            }
            if (openTimesEditor != null) {
               openTimesEditor.putInt("open_upgrade_when_app_open_times", newOpenTimes);
               openTimesEditor.apply();
            }
            // Opens, by old count, at which the license-upgrade tip 2 appears. For example, the
            // fourth open has openTimes 3.
            List<Integer> upgradeTimes = Arrays.asList(new Integer[]{3, 10, 20, 30, 50});
            Context appContext = getApplicationContext();
            // Tips are tried in this priority order: update prompt (0), notification permission
            // (4), never-sleep (7), sale (1), upgrade (2), remove ads (3), shortcut (5), obsolete
            // version (6), then a random pick among 8 to 11.
            if (!RemoteConfigController.getInstance().getBoolean("app", "ShouldPromptPriorAppUpdate", false)) {
               // With notifications off, tip 4 comes up on every other open. openTimes 0, 2 and 4
               // go to tip 4, while 1, 3 and 5 continue to the other tips. With notifications on,
               // the open count does not matter here.
               if (((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()
                     || openTimes % 2 != 0) {
                  boolean showSamsungNeverSleep;
                  // The never-sleep tip needs the DeviceInfo device check to pass and a shown
                  // count below 1, so it appears at most once. On API 30 to 33 it also needs a
                  // matching settings activity to resolve. On API 34 a remote flag decides, and
                  // other levels never show it.
                  if (DeviceInfo.isSamsungDevice()) {
                     SharedPreferences samsungPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                     if ((samsungPrefs == null ? 0
                           : samsungPrefs.getInt("has_shown_samsung_never_sleep_times", 0)) < 1) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.R && sdkInt <= Build.VERSION_CODES.TIRAMISU) {
                           Intent neverSleepIntent = new Intent();
                           neverSleepIntent.setAction("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY");
                           neverSleepIntent.setPackage("com.samsung.android.lool");
                           neverSleepIntent.putExtra("activity_type", 2);
                           // The probe intent names a fixed settings package and action with
                           // activity_type 2. An empty query result turns the tip off.
                           showSamsungNeverSleep = !appContext.getPackageManager()
                                 .queryIntentActivities(neverSleepIntent, 65536).isEmpty();
                        } else if (sdkInt == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                           showSamsungNeverSleep = RemoteConfigController.getInstance()
                                 .getBoolean("app", "ShowSamsungNeverSleepTipOnApi34", false);
                        } else {
                           showSamsungNeverSleep = false;
                        }
                     } else {
                        showSamsungNeverSleep = false;
                     }
                  } else {
                     showSamsungNeverSleep = false;
                  }
                  if (showSamsungNeverSleep) {
                     tipToShow = 7;
                  } else {
                     // The sale, upgrade and remove-ads tips apply only when
                     // AdFreeChecker.isAdFree is false and the SupportLicenseUpgrade flag, default
                     // true, is on.
                     if (!AdFreeChecker.isAdFree()
                           && RemoteConfigController.getInstance().getBoolean("app", "SupportLicenseUpgrade", true)) {
                        // Both values are whole UTC days since the epoch. The sale tip needs the
                        // current day number to be larger than the day of
                        // last_show_christmas_sale_time. A missing value reads as 0, which is day
                        // 0, so the tip passes.
                        long today = System.currentTimeMillis() / 86400000L;
                        SharedPreferences salePrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                        long lastSaleDay = (salePrefs == null ? 0L
                              : salePrefs.getLong("last_show_christmas_sale_time", 0L)) / 86400000L;
                        if (RemoteConfigController.getInstance().getBoolean("app", "IsChristmasSaleEnabled", false)
                              && today > lastSaleDay) {
                           tipToShow = 1;
                        } else if (upgradeTimes.contains(openTimes)) {
                           tipToShow = 2;
                        } else if (openTimes >= 4) {
                           SharedPreferences removeAdsPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                           if (removeAdsPrefs == null ? true
                                 : removeAdsPrefs.getBoolean("should_show_suggest_remove_ads", true)) {
                              tipToShow = 3;
                           } else {
                              tipToShow = -1;
                           }
                        } else {
                           tipToShow = -1;
                        }
                     } else {
                        tipToShow = -1;
                     }
                     // -1 means no sale or upgrade tip applies, so selection moves on to the
                     // shortcut, obsolete-version and random tips.
                     if (tipToShow == -1) {
                        SharedPreferences shortcutPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                        boolean shouldSuggestShortcut = shortcutPrefs == null ? true
                              : shortcutPrefs.getBoolean("should_suggest_add_app_shortcut", true);
                        // Tip 5 is chosen outright while should_suggest_add_app_shortcut is still
                        // true. Case 5 clears the flag after suggesting.
                        tipToShow = 5;
                        if (!shouldSuggestShortcut) {
                           boolean suggestObsolete;
                           // The obsolete-version tip needs three things: the remote flag (default
                           // true), an obsolete package found by PackageUtils, and fewer than
                           // three earlier shows.
                           if (RemoteConfigController.getInstance()
                                 .getBoolean("app", "ShouldSuggestUninstallObsoleteVersion", true)
                                 && PackageUtils.isObsoleteVersionInstalled(appContext, null)) {
                              SharedPreferences obsoletePrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                              suggestObsolete = (obsoletePrefs == null ? 0
                                    : obsoletePrefs.getInt("has_shown_obsolete_version_dialog_times", 0)) < 3;
                           } else {
                              suggestObsolete = false;
                           }
                           if (suggestObsolete) {
                              tipToShow = 6;
                           } else {
                              // Collect the tips that may be shown and pick one at random
                              ArrayList<Integer> candidateTips = new ArrayList<>();
                              boolean suggestIgnoreBattery;
                              // On API 34, when the DeviceInfo device check passes, the battery
                              // tip follows only a remote flag. Elsewhere it needs fewer than five
                              // shows and battery optimization not already ignored.
                              if (DeviceInfo.isSamsungDevice() && Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                 suggestIgnoreBattery = RemoteConfigController.getInstance()
                                       .getBoolean("app", "ShowIgnoreBatteryOnSamsungApi34", false);
                              } else {
                                 SharedPreferences batteryPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                                 suggestIgnoreBattery = (batteryPrefs == null ? 0
                                       : batteryPrefs.getInt("has_shown_ignore_battery_optimization_times", 0)) < 5
                                       && !AdRegistry.isBatteryOptimizationIgnored(appContext);
                              }
                              if (suggestIgnoreBattery) {
                                 // Candidates are added in the order 8, 9, 10, 11, and each number
                                 // is added at most once.
                                 candidateTips.add(8);
                              }
                              SharedPreferences widgetPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                              boolean suggestWidget;
                              // The widget tip needs fewer than three tries and no placed
                              // BatteryInfoWidgetProvider widget, since getAppWidgetIds returns
                              // one id per placed instance.
                              if ((widgetPrefs == null ? 0
                                    : widgetPrefs.getInt("has_shown_add_widget_dialog_times", 0)) < 3) {
                                 suggestWidget = AppWidgetManager.getInstance(appContext)
                                       .getAppWidgetIds(new ComponentName(appContext,
                                             BatteryInfoWidgetProvider.class)).length <= 0;
                              } else {
                                 suggestWidget = false;
                              }
                              if (suggestWidget) {
                                 candidateTips.add(9);
                              }
                              SharedPreferences telsaRaPrefs = appContext
                                    .getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
                              // Tip 10 needs should_auto_guide_notification_clean (default true)
                              // in the notification_clean file. It also needs either no traffic
                              // usage record or ScreenLauncher.canLaunchScreen returning false.
                              if ((telsaRaPrefs == null ? true
                                    : telsaRaPrefs.getBoolean("should_auto_guide_notification_clean", true))
                                    && (!NetworkUsageUtils.hasUsageRecord(
                                          NetworkUsageRecorder.getInstance(appContext).trafficRecord)
                                          || !ScreenLauncher.canLaunchScreen(appContext))) {
                                 candidateTips.add(10);
                              }
                              SharedPreferences appLockShownPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                              boolean suggestAppLock;
                              // The app-lock tip needs the prompt not yet shown and the app_lock
                              // file's inited flag not yet set. Missing prefs count in favour of
                              // showing it.
                              if (appLockShownPrefs == null ? true
                                    : !appLockShownPrefs.getBoolean("has_shown_enable_prompt_for_applock", false)) {
                                 SharedPreferences appLockPrefs = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                 suggestAppLock = appLockPrefs == null ? true
                                       : !appLockPrefs.getBoolean("inited", false);
                              } else {
                                 suggestAppLock = false;
                              }
                              if (suggestAppLock) {
                                 candidateTips.add(11);
                              }
                              SharedPreferences lastTipPrefs = appContext.getSharedPreferences("main", Context.MODE_PRIVATE);
                              if (lastTipPrefs == null) {
                                 tipToShow = -1;
                              } else {
                                 // The tip that was stored on the previous open, or -1 when none
                                 // is stored or the prefs are missing.
                                 tipToShow = lastTipPrefs.getInt("last_app_open_tip", -1);
                              }
                              // This avoids repeating last open's tip. With candidates [8, 9, 11]
                              // and last tip 9, the pick is random between 8 and 11. A lone
                              // candidate equal to the last tip skips this block, so tipToShow
                              // keeps that value and the same tip shows again. No candidates gives
                              // -1.
                              if (candidateTips.size() != 1 || candidateTips.get(0).intValue() != tipToShow) {
                                 ArrayList<Integer> otherTips = new ArrayList<>();
                                 // Copies every candidate except the last open's tip into
                                 // otherTips.
                                 if (NullSafeCollections.isNotEmpty(candidateTips)) {
                                    int size = candidateTips.size();
                                    int index = 0;
                                    while (index < size) {
                                       Integer tip = candidateTips.get(index);
                                       index++;
                                       if (tip.intValue() != tipToShow) {
                                          otherTips.add(tip);
                                       }
                                    }
                                 }
                                 if (otherTips.isEmpty()) {
                                    tipToShow = -1;
                                 } else {
                                    // A new Random is created for each pick. nextInt(size) returns
                                    // an index from 0 to size-1.
                                    tipToShow = otherTips.get(new Random().nextInt(otherTips.size()));
                                 }
                              }
                           }
                        }
                     }
                  }
               } else {
                  // Notifications are off and the old open count is even, so the app asks for the
                  // notification permission.
                  tipToShow = 4;
               }
            }
            RetryLogger.logRetry("tipToShow: ", tipToShow, logger);
            // Cases 4, 5, 9, 10 and 11 update the counter or flag their own rule reads, right
            // here. Cases 6, 7 and 8 leave that to the dialog's onViewCreated. Cases 1, 2 and 3
            // write nothing to preferences in this class.
            switch (tipToShow) {
               case -1:
               // -1 (nothing else to show) and 0 (update prompt first) both try the in-app update
               // dialog.
               case 0: {
                  UpdateController updateController = UpdateController.getInstance();
                  PrefsStore updatePrefs = updateController.dataLogger;
                  ThLogger updateLogger = UpdateController.logger;
                  updateLogger.debug("checkUpdateAvailabilityAndShowDialog");
                  // When UpdateController knows no newer version, nothing is shown and the switch
                  // ends.
                  if (!updateController.hasNewVersion()) {
                     updateLogger.debug("Has no new version");
                     break;
                  }
                  int currentVersionCode = updateController.appUpdateConfig.versionCode;
                  // The version code the user chose to skip. It is 0 when none is stored, so any
                  // positive latest code passes the check below.
                  long skippedVersionCode = updatePrefs.getLong(AppConfig.context, "SkippedLatestVersionCode", 0L);
                  LatestVersionInfo latestVersionInfo = updateController.latestVersionInfo;
                  checkUpdate: {
                     // Only a latest code above the skipped one can pop up. Daily mode also
                     // requires the last show to be more than one day ago. For example, a show
                     // five hours earlier blocks it, while a negative gap (clock moved back) does
                     // not.
                     if (latestVersionInfo.latestVersionCode > skippedVersionCode) {
                        if ("Daily".equalsIgnoreCase(latestVersionInfo.frequencyMode)) {
                           // LastShowTime defaults to -1, and the lastShowTime > 0 test below
                           // treats that as never shown.
                           long lastShowTime = updatePrefs.getLong(AppConfig.context, "LastShowTime", -1L);
                           long sinceLastShow = System.currentTimeMillis() - lastShowTime;
                           if (lastShowTime > 0L && sinceLastShow <= 86400000L && sinceLastShow >= 0L) {
                              updateLogger.debug("FrequencyMode is daily, and it is less than 1 day since last daily check. So skip showing update.");
                              // Leaves the labeled block and ends at the "Should not auto popup"
                              // log line.
                              break checkUpdate;
                           }
                        }
                        updateLogger.debug("showUpdateDialog");
                        boolean shown;
                        // When isReady is false no dialog appears, and LastShowTime stays
                        // unchanged, so the daily wait does not start.
                        if (!updateController.isReady()) {
                           shown = false;
                        } else {
                           LatestVersionInfo versionInfo = updateController.latestVersionInfo;
                           UpdateDialog updateDialog = new UpdateDialog();
                           Bundle arguments = new Bundle();
                           arguments.putParcelable("versionInfo", versionInfo);
                           updateDialog.setArguments(arguments);
                           // A non-skippable or force-update version makes the dialog
                           // non-cancelable, so a back press or an outside tap cannot dismiss it.
                           if (!versionInfo.skippable || versionInfo.forceUpdateEnabled) {
                              updateDialog.setCancelable(false);
                           }
                           updateDialog.showSafely(this, "UpdateDialogFragment");
                           shown = true;
                        }
                        if (shown) {
                           // Recording the show time starts the one-day wait used by Daily mode.
                           updatePrefs.putLong(updateController.context, "LastShowTime", System.currentTimeMillis());
                        }
                        // Ends the switch after a show attempt. The log lines below are reached
                        // only when the version is skipped or the daily wait applies.
                        break;
                     }
                     // Reached when the latest code is not above the skipped one.
                     LogHelper.log(new StringBuilder("Current version code(").append(currentVersionCode)
                           .append(") <= skip latest version code(").append(skippedVersionCode),
                           "), skip showing update.", updateLogger);
                  }
                  updateLogger.debug("Should not auto popup");
                  break;
               }
               case 1:
                  // Opens the sale screen with false as its second argument, then tracks the
                  // entry.
                  ChristmasSaleActivity.launch(this, false);
                  Analytics.getInstance().trackEvent("enter_christmas_sale_from_main", null);
                  break;
               case 2:
                  AppLicenseUpgradeActivity.start(this, "AppOpen");
                  break;
               case 3: {
                  // Opens the remove-ads screen. The flag that gates tip 3 is not changed here, so
                  // tip 3 can come up again on later opens.
                  Intent removeAdsIntent = new Intent(this, SuggestRemoveAdsActivity.class);
                  overridePendingTransition(0, 0);
                  startActivity(removeAdsIntent);
                  break;
               }
               case 4: {
                  // Sends th_perm_req_notification with the current prompt count, shows a
                  // non-cancelable permission dialog, then stores the count plus one.
                  int promptTimes = CleanRecorder.getPromptTimes(this);
                  AppUtils.logger.debug("==> requestNotificationPermissionWithDialog, times = " + promptTimes
                        + ", scene = AppOpenTip");
                  Analytics analytics = Analytics.getInstance();
                  HashMap<String, Object> params = new HashMap<>();
                  params.put("times", promptTimes);
                  params.put("scene", "AppOpenTip");
                  analytics.trackEvent("th_perm_req_notification", params);
                  PostNotificationDialog postNotificationDialog = new PostNotificationDialog();
                  postNotificationDialog.setCancelable(false);
                  postNotificationDialog.showSafely(this, "SuggestPostNotificationDialogFragment");
                  // Stored after the dialog is shown. For example, a count of 2 becomes 3.
                  int newPromptTimes = promptTimes + 1;
                  SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                  SharedPreferences.Editor mainEditor;
                  if (mainPrefs == null) {
                     mainEditor = null;
                  } else {
                     mainEditor = mainPrefs.edit();
                  }
                  if (mainEditor == null) {
                     break;
                  }
                  mainEditor.putInt("prompt_notifications_permission_times", newPromptTimes);
                  mainEditor.apply();
                  break;
               }
               case 5: {
                  // The shortcut is offered once. The flag written below makes tip 5 ineligible on
                  // later opens.
                  suggestAddAppShortcut();
                  SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                  SharedPreferences.Editor mainEditor;
                  if (mainPrefs == null) {
                     mainEditor = null;
                  } else {
                     mainEditor = mainPrefs.edit();
                  }
                  if (mainEditor == null) {
                     break;
                  }
                  mainEditor.putBoolean("should_suggest_add_app_shortcut", false);
                  mainEditor.apply();
                  break;
               }
               case 6: {
                  // The dialog counts its own shows in onViewCreated, which limits tip 6 to three
                  // shows.
                  SuggestUninstallObsoleteVersionDialog obsoleteDialog = new SuggestUninstallObsoleteVersionDialog();
                  obsoleteDialog.setCancelable(false);
                  obsoleteDialog.showSafely(this, "SuggestUninstallObsoleteVersionDialogFragment");
                  break;
               }
               case 7: {
                  SuggestSamsungNeverSleepDialog neverSleepDialog = new SuggestSamsungNeverSleepDialog();
                  neverSleepDialog.setCancelable(false);
                  // The dialog's onViewCreated raises the never-sleep count to 1, which ends tip 7
                  // for good.
                  neverSleepDialog.showSafely(this, "SuggestSamsungNeverSleepDialogFragment");
                  break;
               }
               case 8: {
                  SuggestIgnoreBatteryOptimizationDialog batteryDialog = new SuggestIgnoreBatteryOptimizationDialog();
                  batteryDialog.setCancelable(false);
                  // The dialog's onViewCreated raises the ignore-battery count, which the
                  // candidate rule caps at five.
                  batteryDialog.showSafely(this, "SuggestIgnoreBatteryOptimizationDialogFragment");
                  break;
               }
               case 9: {
                  AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                  // On API 26 and later, launchers that support pinning get the system pin
                  // request. Otherwise the SuggestAddWidgetDialog tip is shown.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
                     WidgetUpdater.requestPinWidget(this, BatteryInfoWidgetProvider.class, "battery_info_widget");
                  } else {
                     SuggestAddWidgetDialog widgetDialog = new SuggestAddWidgetDialog();
                     widgetDialog.setCancelable(false);
                     widgetDialog.showSafely(this, "SuggestAddWidgetDialogFragment");
                  }
                  SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                  // The widget count rises on both paths, so after three tries tip 9 is no longer
                  // a candidate.
                  int shownTimes = (mainPrefs == null ? 0
                        : mainPrefs.getInt("has_shown_add_widget_dialog_times", 0)) + 1;
                  SharedPreferences mainEditPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                  SharedPreferences.Editor mainEditor;
                  if (mainEditPrefs == null) {
                     mainEditor = null;
                  } else {
                     mainEditor = mainEditPrefs.edit();
                  }
                  if (mainEditor == null) {
                     break;
                  }
                  mainEditor.putInt("has_shown_add_widget_dialog_times", shownTimes);
                  mainEditor.apply();
                  break;
               }
               case 10: {
                  // Opens the guide and clears should_auto_guide_notification_clean, so tip 10 is
                  // offered only once.
                  startActivity(new Intent(this, TelsaRaGuideActivity.class));
                  SharedPreferences telsaRaPrefs = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
                  SharedPreferences.Editor telsaRaEditor;
                  if (telsaRaPrefs == null) {
                     telsaRaEditor = null;
                  } else {
                     telsaRaEditor = telsaRaPrefs.edit();
                  }
                  if (telsaRaEditor == null) {
                     break;
                  }
                  telsaRaEditor.putBoolean("should_auto_guide_notification_clean", false);
                  telsaRaEditor.apply();
                  break;
               }
               case 11: {
                  // getInstance is called before openAppLock, and its return value is not used.
                  AppLockManager.getInstance(this);
                  AppLockManager.openAppLock(this);
                  SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
                  SharedPreferences.Editor mainEditor;
                  if (mainPrefs == null) {
                     mainEditor = null;
                  } else {
                     mainEditor = mainPrefs.edit();
                  }
                  if (mainEditor == null) {
                     break;
                  }
                  // Marks the app-lock prompt as shown, so tip 11 drops out of the candidates.
                  mainEditor.putBoolean("has_shown_enable_prompt_for_applock", true);
                  mainEditor.apply();
                  break;
               }
               default:
                  break;
            }
            // Every path through the switch stores its tipToShow, including -1 and 0. The next
            // open's random pick then excludes that number.
            SharedPreferences lastTipPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor lastTipEditor;
            if (lastTipPrefs == null) {
               lastTipEditor = null;
            } else {
               lastTipEditor = lastTipPrefs.edit();
            }
            if (lastTipEditor != null) {
               lastTipEditor.putInt("last_app_open_tip", tipToShow);
               lastTipEditor.apply();
            }
         } else {
            logger.debug("Jump intent");
         }
      }
      // Registered on every create, fresh or recreated, and tied to this activity as lifecycle
      // owner. It is enabled from the start, so it consumes every back press.
      getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public final void handleOnBackPressed() {
            BaseMainActivity<P> activity = BaseMainActivity.this;
            // An open drawer takes priority. Back only closes it, with animation, and no reminder
            // logic runs.
            if (activity.drawerLayout.isDrawerOpen(activity.navigationView)) {
               activity.drawerLayout.closeDrawer(activity.navigationView, true);
               return;
            }
            // FeatureNames.getInstance is called and its result discarded.
            FeatureNames.getInstance();
            // Suggest the first feature that has not been used recently, otherwise ask to press again to exit
            long currentTimeMillis = System.currentTimeMillis();
            // Features are checked in a fixed order, and the first one not used within its window
            // becomes the reminder type. Used recently means the stored time is in the past and
            // less than two days old (three for the file shredder). A missing time (0) or a future
            // time counts as not recent. For example, junk last cleaned three days ago gives type
            // 3 at once.
            SharedPreferences junkPrefs = activity.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
            long garveVelTime = 0L;
            long mireRiaTime;
            if (junkPrefs == null) {
               mireRiaTime = 0L;
            } else {
               mireRiaTime = junkPrefs.getLong("last_clean_junk_time", 0L);
            }
            int reminderType;
            // If junk clean was used recently, the check moves on to antivirus. Otherwise the type
            // is 3.
            if (currentTimeMillis > mireRiaTime && currentTimeMillis - mireRiaTime < 172800000L) {
               SharedPreferences antivirusPrefs = activity.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
               long antivirusTime;
               if (antivirusPrefs == null) {
                  antivirusTime = 0L;
               } else {
                  antivirusTime = antivirusPrefs.getLong("last_clean_threats_time", 0L);
               }
               if (currentTimeMillis > antivirusTime && currentTimeMillis - antivirusTime < 172800000L) {
                  SharedPreferences fenbeVexPrefs = activity.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
                  long fenbeVexTime;
                  if (fenbeVexPrefs == null) {
                     fenbeVexTime = 0L;
                  } else {
                     fenbeVexTime = fenbeVexPrefs.getLong("last_enter_swipe_clean_time", 0L);
                  }
                  if (currentTimeMillis > fenbeVexTime && currentTimeMillis - fenbeVexTime < 172800000L) {
                     SharedPreferences quanoNexPrefs = activity.getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
                     long quanoNexTime;
                     if (quanoNexPrefs == null) {
                        quanoNexTime = 0L;
                     } else {
                        quanoNexTime = quanoNexPrefs.getLong("last_enter_file_shredder_time", 0L);
                     }
                     // The file shredder uses a three-day window instead of two.
                     if (currentTimeMillis > quanoNexTime && currentTimeMillis - quanoNexTime < 259200000L) {
                        SharedPreferences obleBexPrefs = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                        long obleBexTime;
                        if (obleBexPrefs == null) {
                           obleBexTime = 0L;
                        } else {
                           obleBexTime = obleBexPrefs.getLong("last_entered_secure_browser_time", 0L);
                        }
                        if (currentTimeMillis > obleBexTime && currentTimeMillis - obleBexTime < 172800000L) {
                           SharedPreferences networkTrafficPrefs = activity.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
                           long networkTrafficTime;
                           if (networkTrafficPrefs == null) {
                              networkTrafficTime = 0L;
                           } else {
                              networkTrafficTime = networkTrafficPrefs.getLong("last_network_traffic_scan_time", 0L);
                           }
                           if (currentTimeMillis > networkTrafficTime
                                 && currentTimeMillis - networkTrafficTime < 172800000L) {
                              SharedPreferences wifiScanPrefs = activity.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
                              // Both Wi-Fi times default to -1. Now minus -1 is large enough to
                              // pass both thresholds below, so a network that was never scanned
                              // counts as stale.
                              long wifiScanTime = wifiScanPrefs == null ? -1L
                                    : wifiScanPrefs.getLong("current_wifi_last_scan_time", -1L);
                              SharedPreferences wifiThreatsPrefs = activity.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
                              long wifiThreatsTime = wifiThreatsPrefs != null
                                    ? wifiThreatsPrefs.getLong("last_clean_threats_time", -1L) : -1L;
                              // Wi-Fi security (type 6) is suggested only when the last scan is at
                              // least seven days old and the last threat clean is at least two
                              // days old. Unlike the other checks, a future time here makes the
                              // difference negative, which blocks the tip.
                              if (currentTimeMillis - wifiScanTime >= 604800000L
                                    && currentTimeMillis - wifiThreatsTime >= 172800000L) {
                                 reminderType = 6;
                              } else {
                                 SharedPreferences batteryInfoPrefs = activity.getSharedPreferences("battery_info", Context.MODE_PRIVATE);
                                 long batteryInfoTime;
                                 if (batteryInfoPrefs == null) {
                                    batteryInfoTime = 0L;
                                 } else {
                                    batteryInfoTime = batteryInfoPrefs.getLong("last_entered_battery_info_time", 0L);
                                 }
                                 if (currentTimeMillis > batteryInfoTime
                                       && currentTimeMillis - batteryInfoTime < 172800000L) {
                                    SharedPreferences recentAppPrefs = activity.getSharedPreferences("recent_app", Context.MODE_PRIVATE);
                                    long recentAppTime;
                                    if (recentAppPrefs == null) {
                                       recentAppTime = 0L;
                                    } else {
                                       recentAppTime = recentAppPrefs.getLong("last_entered_time", 0L);
                                    }
                                    if (currentTimeMillis > recentAppTime
                                          && currentTimeMillis - recentAppTime < 172800000L) {
                                       SharedPreferences jalriViaPrefs = activity
                                             .getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
                                       long jalriViaTime;
                                       if (jalriViaPrefs == null) {
                                          jalriViaTime = 0L;
                                       } else {
                                          jalriViaTime = jalriViaPrefs
                                                .getLong("current_last_photo_compress_time", 0L);
                                       }
                                       if (currentTimeMillis > jalriViaTime
                                             && currentTimeMillis - jalriViaTime < 172800000L) {
                                          SharedPreferences videoCompressPrefs = activity
                                                .getSharedPreferences("video_compress", Context.MODE_PRIVATE);
                                          long videoCompressTime;
                                          if (videoCompressPrefs == null) {
                                             videoCompressTime = 0L;
                                          } else {
                                             videoCompressTime = videoCompressPrefs
                                                   .getLong("last_enter_video_compress_time", 0L);
                                          }
                                          if (currentTimeMillis > videoCompressTime
                                                && currentTimeMillis - videoCompressTime < 172800000L) {
                                             SharedPreferences garveVelPrefs = activity
                                                   .getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
                                             if (garveVelPrefs != null) {
                                                garveVelTime = garveVelPrefs
                                                      .getLong("last_enter_photo_privacy_time", 0L);
                                             }
                                             if (currentTimeMillis > garveVelTime
                                                   && currentTimeMillis - garveVelTime < 172800000L) {
                                                // Every feature was used recently, so no reminder is
                                                // shown and a plain double-press exit applies.
                                                reminderType = 0;
                                             } else {
                                                reminderType = 16;
                                             }
                                          } else {
                                             reminderType = 12;
                                          }
                                       } else {
                                          reminderType = 11;
                                       }
                                    } else {
                                       reminderType = 10;
                                    }
                                 } else {
                                    reminderType = 9;
                                 }
                              }
                           } else {
                              reminderType = 7;
                           }
                        } else {
                           reminderType = 13;
                        }
                     } else {
                        reminderType = 15;
                     }
                  } else {
                     reminderType = 14;
                  }
               } else {
                  reminderType = 4;
               }
            } else {
               reminderType = 3;
            }
            if (reminderType == 0) {
               // A second press within three seconds of the toast finishes the activity. Otherwise
               // the toast shows and the press time is recorded. For example, presses at 10.0 s
               // and 12.5 s exit, while presses at 10.0 s and 14.0 s show the toast again.
               if (SystemClock.elapsedRealtime() - activity.lastBackPressTime <= 3000L) {
                  activity.finish();
                  return;
               }
               Toast.makeText(activity, R.string.th_toast_press_again_to_exit, Toast.LENGTH_SHORT).show();
               activity.lastBackPressTime = SystemClock.elapsedRealtime();
               return;
            }
            // The reminder is non-cancelable, so back cannot dismiss it and it closes through its
            // own buttons. The type reaches the dialog through its arguments, which survive
            // fragment recreation.
            ExitReminderDialog exitReminderDialog = new ExitReminderDialog();
            Bundle arguments = new Bundle();
            arguments.putInt("exit_reminder_type", reminderType);
            exitReminderDialog.setCancelable(false);
            exitReminderDialog.setArguments(arguments);
            exitReminderDialog.showSafely(activity, "ExitReminderDialogFragment");
         }
      });
      // A second block that runs only on a fresh start: counters and analytics that should count
      // once per launch, not per recreation.
      if (bundle == null) {
         PrefsStore prefsStore = CleanRecorder.prefsStore;
         // launch_times in CleanRecorder's store goes up by one per fresh create.
         prefsStore.putInt(this, prefsStore.getInt(this, 0, "launch_times") + 1, "launch_times");
         Analytics analytics = Analytics.getInstance();
         HashMap<String, Object> params = new HashMap<>();
         // The values below are a snapshot of network, permission and device state sent with
         // th_enter_main_ui.
         ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
               .getSystemService(Context.CONNECTIVITY_SERVICE);
         boolean useVpn;
         NetworkInfo networkInfo;
         // use_vpn is true only when a VPN network is
         // connected.
         if (connectivityManager != null && (networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)) != null
               && networkInfo.isConnected()) {
            useVpn = true;
         } else {
            useVpn = false;
         }
         params.put("use_vpn", useVpn);
         params.put("notification_permission", AppUtils.isNotificationEnabled(this));
         // Usage access counts as granted only when getUsageAccessState returns 1.
         params.put("usage_access_permission", AdRegistry.getUsageAccessState(this) == 1);
         params.put("sim_region", PackageUtils.getSimRegion(this));
         params.put("standby_bucket", PackageUtils.getStandbyBucket(this));
         analytics.trackEvent("th_enter_main_ui", params);
         SharedPreferences mainPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
         // Day-1 retention is reported at most once. The flag is cleared either after reporting,
         // or as soon as more than two days have passed since install_time. For example, a first
         // open 50 hours after install clears it without sending the event. A missing install_time
         // reads as 0, which also clears it.
         if (mainPrefs == null ? true : mainPrefs.getBoolean("need_report_retention_day_1", true)) {
            if (System.currentTimeMillis() - prefsStore.getLong(this, "install_time", 0L) > 172800000L) {
               prefsStore.putBoolean(this, "need_report_retention_day_1", false);
            } else {
               long installTime = prefsStore.getLong(this, "install_time", 0L);
               long currentTimeMillis = System.currentTimeMillis();
               // Before eight hours have passed since install nothing happens, and the flag stays
               // set for a later open.
               if (currentTimeMillis - installTime >= 28800000L) {
                  Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                  // Calendar months start at 0, so month 1 is the second month. The set call
                  // changes only the date fields of the current local time, giving a fixed base
                  // for both day counts.
                  calendar.set(2021, 1, 1);
                  long baseTime = calendar.getTimeInMillis();
                  // Report only on the calendar day right after the install day
                  if ((currentTimeMillis - baseTime) / 86400000L - (installTime - baseTime) / 86400000L == 1L) {
                     Analytics.getInstance().trackEvent("retention_day_1", null);
                     prefsStore.putBoolean(this, "need_report_retention_day_1", false);
                  }
               }
            }
         }
      }
      // This runs on every create, including recreation. The toolbar service starts only when
      // ToolbarNotificationChecker.isEnabled passes.
      Context toolbarContext = FileShredderHelper.getInstance(this).context;
      if (ToolbarNotificationChecker.isEnabled(toolbarContext)) {
         Intent toolbarIntent = new Intent(toolbarContext, ToolbarService.class);
         ServiceStarter.getInstance(toolbarContext).startService(toolbarIntent, true, false, new n_2());
      }
      // When neither the remote consent switch nor the test switch is on, analytics is initialised
      // and AdManager holds this activity and starts loading at once. Otherwise this method does
      // not start loading itself. It passes this activity and an n0_2 instance to
      // UmpHelper.handleUmp.
      if (!AdConfigs.isUmpEnabled(this) && !AdConfigPrefs.isTestUmpEnabled(this)) {
         logger.debug("Ads ump is disabled, start loading directly");
         Analytics.getInstance().init();
         AdManager.getInstance().setHeldActivity(this);
         AdManager.getInstance().startLoading();
      } else {
         RemoteConfigController remoteConfig = RemoteConfigController.getInstance();
         // UmpTest is a remote string array of device ids, null when unset. With no list, only the
         // test switch can turn debug mode on.
         String[] umpTestIds = remoteConfig.getStringArray(remoteConfig.getKey("ads", "UmpTest"), null);
         Set<String> umpTestIdSet;
         if (umpTestIds != null) {
            umpTestIdSet = new HashSet<>(Arrays.asList(umpTestIds));
         } else {
            umpTestIdSet = null;
         }
         // The remote UseLastConsentStatus value, default true, is copied into th_ump_config on
         // every create that takes this branch.
         boolean useLastConsentStatus = RemoteConfigController.getInstance()
               .getBoolean("ads", "UseLastConsentStatus", true);
         SharedPreferences umpPrefs = getSharedPreferences("th_ump_config", Context.MODE_PRIVATE);
         SharedPreferences.Editor umpEditor;
         if (umpPrefs == null) {
            umpEditor = null;
         } else {
            umpEditor = umpPrefs.edit();
         }
         if (umpEditor != null) {
            umpEditor.putBoolean("use_last_consent_status_enabled", useLastConsentStatus);
            umpEditor.apply();
         }
         boolean umpDebug;
         // Debug mode is forced on by the test switch. Otherwise it is on only when this device's
         // ANDROID_ID appears in the UmpTest list.
         if (!AdConfigPrefs.isTestUmpEnabled(this)) {
            if (umpTestIdSet != null) {
               umpDebug = umpTestIdSet.contains(Settings.Secure.getString(getContentResolver(), "android_id"));
            } else {
               umpDebug = false;
            }
         } else {
            umpDebug = true;
         }
         // Set as static state before handleUmp runs, so the helper sees this value for the call.
         UmpHelper.debugEnabled = umpDebug;
         UmpHelper.handleUmp(this, new n0_2(this));
      }
      if (bundle == null) {
         SharedPreferences oobePrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
         // th_oobe_done is sent once while has_sent_oobe_done stays set. The flag is written
         // before the event is tracked.
         if (oobePrefs == null ? true : !oobePrefs.getBoolean("has_sent_oobe_done", false)) {
            SharedPreferences oobeEditPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor oobeEditor;
            if (oobeEditPrefs == null) {
               oobeEditor = null;
            } else {
               oobeEditor = oobeEditPrefs.edit();
            }
            if (oobeEditor != null) {
               oobeEditor.putBoolean("has_sent_oobe_done", true);
               oobeEditor.apply();
            }
            Analytics.getInstance().trackEvent("th_oobe_done", null);
         }
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      // Unlike onCreate, this method never picks a tip or counts the open. It only routes and
      // tracks, and it uses DeepLinkTrackConsumer where onCreate uses DeepLinkConsumer.
      super.onNewIntent(intent);
      boolean toJump;
      // Same router order as onCreate. The chain stops at the first router that returns true.
      if (!JumpIntentHelper.jumpToFeatureIfNeeded(this, intent)
            && !AliasJumpHelper.jumpToTargetActivityIfNeeded(this, intent)
            && !DeepLinkHandler.jumpToTargetActivityIfNeeded(intent, new DeepLinkTrackConsumer(this))) {
         ThLogger pushLogger = PushMessageHandler.LOG;
         pushLogger.debug("==> jumpToTargetActivityIfNeeded");
         if (intent != null) {
            if (intent.getBundleExtra("original_extra") == null) {
               pushLogger.debug("No original extra");
            } else {
               pushLogger.debug("It is a push notification");
            }
         }
         toJump = false;
      } else {
         toJump = true;
      }
      logger.debug("==> onNewIntent, toJump: " + toJump);
      // Same open-tracking rules as onCreate: launch_action reports its from extra, no intent or
      // no action reports Launcher, and other actions report nothing.
      if (!toJump) {
         if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase("launch_action")) {
               String from = intent.getStringExtra("from");
               Analytics.getInstance()
                     .trackEvent("OTH_AppOpenTrack", com.apm.insight.e.a.c_2.a("from", from, "to", "main_ui"));
            }
         } else {
            Analytics.getInstance()
                  .trackEvent("OTH_AppOpenTrack", com.apm.insight.e.a.c_2.a("from", "Launcher", "to", "main_ui"));
         }
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Same block as the 259/260 branch of onActivityResult, for results delivered through the
      // runtime permission callback.
      if (requestCode == 259 || requestCode == 260) {
         reportNotificationPermissionResult(requestCode);
         SharedPreferences prefs = getSharedPreferences("main", Context.MODE_PRIVATE);
         if (prefs != null ? prefs.getBoolean("should_suggest_add_app_shortcut", true) : true) {
            SharedPreferences editPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (editPrefs == null) {
               editor = null;
            } else {
               editor = editPrefs.edit();
            }
            if (editor != null) {
               editor.putBoolean("should_suggest_add_app_shortcut", false);
               editor.apply();
            }
            suggestAddAppShortcut();
         }
      }
   }

   /**
    * Builds a shortcut that opens LandingActivity with action launch_action and from=Shortcut, the
    * same action and extra that the open tracking in onCreate and onNewIntent reads.
    */
   public final void suggestAddAppShortcut() {
      logger.debug("==> suggestAddAppShortcut");
      String label = getString(R.string.app_name_label);
      // API 26 and later use the pin-shortcut request and return without doing anything when the
      // launcher cannot pin. Older versions send the launcher install-shortcut broadcast.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         if (!ShortcutPinHelper.isRequestPinShortcutSupported(this)) {
            return;
         }
         Intent[] intents = new Intent[1];
         Intent intent = new Intent(this, LandingActivity.class);
         intents[0] = intent;
         intent.setAction("launch_action");
         intent.putExtra("from", "Shortcut");
         PinnedShortcut shortcut = new PinnedShortcut();
         shortcut.context = this;
         shortcut.id = "shortcut://main_ui";
         shortcut.icon = IconCompat.createWithResource(getResources(), getPackageName(), R.mipmap.ic_launcher);
         shortcut.label = label;
         shortcut.intents = intents;
         // These checks throw IllegalArgumentException for an empty label or no intents. With one
         // intent set above, only an empty app_name_label string could trigger one.
         if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
         }
         Intent[] shortcutIntents = shortcut.intents;
         if (shortcutIntents == null || shortcutIntents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
         }
         // The result intent from createShortcutResultIntent is wrapped in a broadcast
         // PendingIntent with a random request code, and its IntentSender becomes the pin
         // callback.
         ShortcutPinHelper.requestPinShortcut(this, shortcut,
               PendingIntent.getBroadcast(this, new Random().nextInt(),
                     ShortcutPinHelper.createShortcutResultIntent(this, shortcut), 201326592)
                     .getIntentSender());
         return;
      }
      Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
      // The extras give the launcher the name, the icon resource and the launch intent, and allow
      // duplicates.
      installIntent.putExtra("duplicate", true);
      installIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
      installIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
            Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
      Intent launchIntent = new Intent(this, LandingActivity.class);
      launchIntent.setAction("launch_action");
      launchIntent.putExtra("from", "Shortcut");
      installIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
      sendBroadcast(installIntent);
   }

   public final void reportNotificationPermissionResult(int requestCode) {
      boolean enabled = AppUtils.isNotificationEnabled(this);
      // 259 maps to AppOpenTip, 260 to SideMessage, and anything else to Unknown.
      String scene = requestCode == 259 ? "AppOpenTip" : requestCode == 260 ? "SideMessage" : "Unknown";
      Analytics analytics = Analytics.getInstance();
      HashMap<String, Object> params = new HashMap<>();
      params.put("result", enabled);
      // times is one less than CleanRecorder's prompt count. For example, a count of 3 is reported
      // as 2.
      params.put("times", CleanRecorder.getPromptTimes(this) - 1);
      params.put("scene", scene);
      analytics.trackEvent("th_perm_req_result_notification", params);
   }

   /**
    * Tip 7 dialog. The enable button gets ClickActionListener kind 1 and the close button gets
    * BatteryMainClickListener kind 1, on the ignore-battery layout. onViewCreated adds one to the
    * never-sleep shown count, which onCreate requires to be below 1, so the first show ends the
    * tip.
    */
   public static class SuggestSamsungNeverSleepDialog extends BaseDialogFragment.HostDialogFragment<BaseMainActivity> {
      @Override
      public final Dialog onCreateDialog(Bundle bundle) {
         View view = View.inflate(getContext(), R.layout.dialog_suggest_ignore_battery_optimization, null);
         view.findViewById(R.id.btn_enable).setOnClickListener(new ClickActionListener(this, 1));
         view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close)
               .setOnClickListener(new BatteryMainClickListener(this, 1));
         BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(getContext());
         builder.customView = view;
         return builder.create();
      }

      @Override
      public final void onViewCreated(View view, Bundle bundle) {
         super.onViewCreated(view, bundle);
         Context context = getContext();
         SharedPreferences prefs = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
         int shownTimes;
         if (prefs == null) {
            shownTimes = 0;
         } else {
            shownTimes = prefs.getInt("has_shown_samsung_never_sleep_times", 0);
         }
         shownTimes++;
         SharedPreferences editPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor;
         if (editPrefs == null) {
            editor = null;
         } else {
            editor = editPrefs.edit();
         }
         if (editor == null) {
            return;
         }
         editor.putInt("has_shown_samsung_never_sleep_times", shownTimes);
         editor.apply();
      }
   }

   /**
    * Counts its shows in has_shown_obsolete_version_dialog_times, so tip 6 stops after 3.
    */
   public static class SuggestUninstallObsoleteVersionDialog extends BaseDialogFragment.HostDialogFragment<BaseMainActivity> {
      /**
       * The enable button gets ObsoleteVersionClickListener kind 2 and the close button gets
       * PremiumUpgradeClickListener kind 1.
       */
      @Override
      public final Dialog onCreateDialog(Bundle bundle) {
         View view = View.inflate(getContext(), R.layout.dialog_suggest_obsolete_version, null);
         view.findViewById(R.id.btn_enable).setOnClickListener(new ObsoleteVersionClickListener(this, 2));
         view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close)
               .setOnClickListener(new PremiumUpgradeClickListener(this, 1));
         BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(getContext());
         // Hiding the builder's header leaves only the custom layout in the dialog.
         builder.headerVisibility = View.GONE;
         builder.customView = view;
         return builder.create();
      }

      @Override
      public final void onViewCreated(View view, Bundle bundle) {
         // Adds one to has_shown_obsolete_version_dialog_times per view creation. Missing prefs
         // start the count at 0, and a missing editor skips the write.
         super.onViewCreated(view, bundle);
         Context context = getContext();
         SharedPreferences prefs = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
         int shownTimes;
         if (prefs == null) {
            shownTimes = 0;
         } else {
            shownTimes = prefs.getInt("has_shown_obsolete_version_dialog_times", 0);
         }
         shownTimes++;
         SharedPreferences editPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor;
         if (editPrefs == null) {
            editor = null;
         } else {
            editor = editPrefs.edit();
         }
         if (editor == null) {
            return;
         }
         editor.putInt("has_shown_obsolete_version_dialog_times", shownTimes);
         editor.apply();
      }
   }

   /**
    * Tip 8 dialog. The enable button gets TelsaRaClickListener kind 0 and the close button gets
    * CancelClickListener kind 0.
    */
   public static class SuggestIgnoreBatteryOptimizationDialog extends BaseDialogFragment.HostDialogFragment<BaseMainActivity> {
      @Override
      public final Dialog onCreateDialog(Bundle bundle) {
         View view = View.inflate(getContext(), R.layout.dialog_suggest_ignore_battery_optimization, null);
         view.findViewById(R.id.btn_enable).setOnClickListener(new TelsaRaClickListener(this, 0));
         view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close)
               .setOnClickListener(new CancelClickListener(this, 0));
         BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(getContext());
         builder.customView = view;
         return builder.create();
      }

      @Override
      public final void onViewCreated(View view, Bundle bundle) {
         // Adds one to has_shown_ignore_battery_optimization_times per view creation. After the
         // fifth, tip 8 drops out on devices that use the count rule rather than the API 34 remote
         // flag.
         super.onViewCreated(view, bundle);
         Context context = getContext();
         SharedPreferences prefs = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
         int shownTimes;
         if (prefs == null) {
            shownTimes = 0;
         } else {
            shownTimes = prefs.getInt("has_shown_ignore_battery_optimization_times", 0);
         }
         shownTimes++;
         SharedPreferences editPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor;
         if (editPrefs == null) {
            editor = null;
         } else {
            editor = editPrefs.edit();
         }
         if (editor == null) {
            return;
         }
         editor.putInt("has_shown_ignore_battery_optimization_times", shownTimes);
         editor.apply();
      }

      /**
       * Closes the tip; both its buttons end here (the enable button after asking for the
       * battery permission).
       */
      public final void ignoreBatteryOptimization(androidx.fragment.app.FragmentActivity activity) {
         dismissSafely(activity);
      }
   }

   /**
    * Tip 9 fallback for launchers that cannot pin widgets. It keeps no counter itself, because
    * case 9 in onCreate raises has_shown_add_widget_dialog_times on both paths.
    */
   public static class SuggestAddWidgetDialog extends BaseDialogFragment.HostDialogFragment<BaseMainActivity> {
      @Override
      public final Dialog onCreateDialog(Bundle bundle) {
         View view = View.inflate(getContext(), R.layout.dialog_suggest_add_widget, null);
         // The try button gets ActionClickListener kind 1.
         view.findViewById(R.id.btn_try).setOnClickListener(new ActionClickListener(this, 1));
         view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close)
               .setOnClickListener(new MultiActionClickListener(this, 0));
         BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(getContext());
         builder.customView = view;
         return builder.create();
      }

      /** The close button (MultiActionClickListener kind 0): closes the widget tip. */
      public final void addWidget(androidx.fragment.app.FragmentActivity activity) {
         dismissSafely(activity);
      }
   }

   /**
    * Back-press reminder that suggests one unused feature. The reminder type in the arguments
    * picks the title, image and message and is passed to the try-now and exit listeners. The
    * dialog also hosts a native ad for the N_AppExitDialog scene.
    */
   public static class ExitReminderDialog extends BaseDialogFragment.HostDialogFragment<BaseMainActivity> {
      /**
       * Presenter for the dialog's native ad. It is created in onCreateDialog and destroyed and
       * cleared in onDestroy.
       */
      public AdManager.NativeAdPresenter nativeAd;

      @Override
      public final Dialog onCreateDialog(Bundle bundle) {
         Context context = getContext();
         SharedPreferences.Editor editor = null;
         View view = View.inflate(context, R.layout.dialog_exit_reminder, null);
         AdManager adManager = AdManager.getInstance();
         AdType adType = AdType.Native;
         // Marks the N_AppExitDialog native scene as entered before the presenter is created and
         // canShowAd is asked.
         adManager.onSceneEntered(adType, "N_AppExitDialog");
         RelativeLayout adPlaceholder = (RelativeLayout) view.findViewById(R.id.rl_native_ad_placeholder_1);
         ViewGroup adContainer = (ViewGroup) view.findViewById(R.id.ll_ad_container);
         // The presenter gets a listener holding the placeholder and the container views, so the
         // loaded ad has views to fill.
         nativeAd = AdManager.getInstance()
               .createNativeAdPresenter(new NativeAdLoadedListener(this, adPlaceholder, adContainer));
         // The ad card is hidden when the scene may not show an ad,
         // but the presenter is created either way.
         view.findViewById(R.id.card_ad_wrapper)
               .setVisibility(AdManager.getInstance().canShowAd(adType, "N_AppExitDialog") ? View.VISIBLE : View.GONE);
         // Types 3, 4, 6, 7 and 9 to 16 match the back-press choices. Any other value leaves title
         // null and both resource ids 0. Type 0 never reaches this dialog, because the back
         // callback handles it with the toast.
         int reminderType = getArguments().getInt("exit_reminder_type");
         String title;
         int imageRes;
         int messageRes;
         if (reminderType == 3) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_cache_remove));
            imageRes = R.drawable.img_vector_exit_dialog_junk_clean;
            messageRes = R.string.dialog_msg_app_exit_reminder_cache_remove;
         } else if (reminderType == 4) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_antivirus));
            imageRes = R.drawable.img_vector_exit_dialog_antivirus;
            messageRes = R.string.dialog_msg_app_exit_reminder_antivirus;
         } else if (reminderType == 7) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_network_traffic));
            imageRes = R.drawable.img_vector_exit_dialog_network_traffic;
            messageRes = R.string.dialog_msg_app_exit_reminder_network_traffic;
         } else if (reminderType == 6) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_wifi_security));
            imageRes = R.drawable.img_vector_exit_dialog_wifi_security;
            messageRes = R.string.dialog_msg_app_exit_reminder_wifi_security;
         } else if (reminderType == 9) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_battery_info));
            imageRes = R.drawable.img_vector_exit_dialog_battery_info;
            messageRes = R.string.dialog_msg_app_exit_reminder_battery_info;
         } else if (reminderType == 10) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_recent_apps));
            imageRes = R.drawable.img_vector_exit_dialog_recent_apps;
            messageRes = R.string.desc_recent_apps;
         } else if (reminderType == 11) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_photo_compress));
            imageRes = R.drawable.img_vector_exit_dialog_photo_compress;
            messageRes = R.string.desc_photo_compress_recommend;
         } else if (reminderType == 12) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_video_compress));
            imageRes = R.drawable.img_vector_exit_dialog_video_compress;
            messageRes = R.string.desc_video_compress;
         } else if (reminderType == 13) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_secure_browser));
            imageRes = R.drawable.img_vector_exit_dialog_secure_browser;
            messageRes = R.string.desc_intro_secure_browser;
         } else if (reminderType == 14) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_swipe_clean));
            imageRes = R.drawable.img_vector_exit_dialog_swipe_clean;
            messageRes = R.string.desc_swipe_clean;
         } else if (reminderType == 15) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_file_shredder));
            imageRes = R.drawable.img_vector_exit_dialog_file_shredder;
            messageRes = R.string.desc_file_shredder;
         } else if (reminderType == 16) {
            title = getString(R.string.dialog_title_app_exit_reminder, getString(R.string.title_photo_privacy));
            imageRes = R.drawable.img_vector_exit_dialog_photo_privacy;
            messageRes = R.string.desc_photo_privacy;
         } else {
            title = null;
            imageRes = 0;
            messageRes = 0;
         }
         FeatureNames.getInstance();
         // The event carries the feature name for the type, not the number.
         String featureName = FeatureNames.getFeatureName(reminderType);
         Analytics analytics = Analytics.getInstance();
         HashMap<String, Object> params = new HashMap<>();
         params.put("exit_reminder_type", featureName);
         analytics.trackEvent("OTH_ShowExitReminder", params);
         SharedPreferences carePrefs = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
         SharedPreferences.Editor careEditor;
         if (carePrefs == null) {
            careEditor = null;
         } else {
            careEditor = carePrefs.edit();
         }
         if (careEditor != null) {
            // Each time the dialog is built, should_care_time_to_show_exit_reminder is cleared and
            // last_time_show_exit_reminder is set to now. Neither value is read in this class.
            careEditor.putBoolean("should_care_time_to_show_exit_reminder", false);
            careEditor.apply();
         }
         Context activity = getActivity();
         long currentTimeMillis = System.currentTimeMillis();
         SharedPreferences showTimePrefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
         if (showTimePrefs != null) {
            editor = showTimePrefs.edit();
         }
         if (editor != null) {
            editor.putLong("last_time_show_exit_reminder", currentTimeMillis);
            editor.apply();
         }
         ((ImageView) view.findViewById(R.id.iv_image)).setImageResource(imageRes);
         TextView exitButton = (TextView) view.findViewById(R.id.btn_exit);
         TextView tryNowButton = (TextView) view.findViewById(R.id.btn_try_now);
         TextView warningView = (TextView) view.findViewById(R.id.tv_warning);
         View closeView = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
         warningView.setText(title);
         ((TextView) view.findViewById(R.id.tv_warning_details)).setText(getString(messageRes));
         // The try-now and exit listeners both receive the reminder type. Close gets
         // DispatchClickListener kind 1.
         closeView.setOnClickListener(new DispatchClickListener(this, 1));
         tryNowButton.setOnClickListener(new ExitReminderClickListener(reminderType, 1, this));
         exitButton.setOnClickListener(new ExitReminderExitClickListener(this, reminderType));
         // A plain AlertDialog with the translucent no-title style is used instead of
         // BaseDialogFragment.Builder. Its width is set later in onStart.
         Dialog dialog = new AlertDialog.Builder(getContext(), R.style.DialogNoTitleTranslucent)
               .setView(view).create();
         // Key events go to ShakeOnKeyListener together with the root view.
         dialog.setOnKeyListener(new ShakeOnKeyListener(this, view));
         return dialog;
      }

      /** The exit button: closes the reminder (the listener then finishes the main screen). */
      public final void dismissReminder(BaseMainActivity activity) {
         dismissSafely(activity);
      }

      /** The close button (DispatchClickListener kind 1): closes the reminder, the app stays open. */
      public final void onActionClicked(BaseMainActivity activity) {
         dismissSafely(activity);
      }

      @Override
      public final void onDestroy() {
         // The ad is destroyed before super.onDestroy, and clearing the field makes a repeated
         // call do nothing.
         AdManager.NativeAdPresenter presenter = nativeAd;
         if (presenter != null) {
            presenter.destroy();
            nativeAd = null;
         }
         super.onDestroy();
      }

      @Override
      public final void onStart() {
         super.onStart();
         // Skipped when the fragment has no context or no dialog, because the window comes from
         // the dialog.
         if (getContext() != null && getDialog() != null) {
            Window window = getDialog().getWindow();
            // The width is the screen width minus 30 dp on each side; the height is
            // WRAP_CONTENT. For example, a 1080 px screen with a 90 px margin gives 900 px. The
            // transparent window background lets the layout's own shape show.
            int margin = DensityUtils.dpToPx(30.0F);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(PackageUtils.getScreenSize(getContext()).x - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }
   }
}
