/*
 * Static helpers that share the private "main" SharedPreferences file. They cover region lookup
 * with a stored override, package version queries and notification-permission requests. They also
 * send feedback e-mail and decide whether the rate dialog may show. Several methods both read and
 * write counters in "main", so each call changes what the next call of the same method decides.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import app.lifecycle.Analytics;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import compat.NotificationManagerWrapper;

import appconfig.ConfigBuilder;

import utils.PackageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ora.lib.application.ApplicationDelegateManager;

import permissioncore.AdRegistry;

import cleaner.CleanRecorder;

public final class AppUtils {
    public static final ThLogger logger = ThLogger.forClass(AppUtils.class);

    // 模拟的国家
    public static final String FAKE_REGION_KEY = "fake_region";
    public static final String PREF_MAIN = "main";

    /**
     * A non-empty "fake_region" value in "main" takes precedence over the package-derived region.
     * A missing or empty value falls through to PackageUtils.getRegion.
     */
    public static String getRegion(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PREF_MAIN, Context.MODE_PRIVATE);
        String fakeRegion = sharedPreferences == null ? null : sharedPreferences.getString(FAKE_REGION_KEY, null);
        if (!TextUtils.isEmpty(fakeRegion)) {
            return fakeRegion;
        }

        return PackageUtils.getRegion(ctx);
    }

    /**
     * Queries the package manager for this app's own package and returns the int versionCode.
     * Returns -1 when the lookup throws NameNotFoundException, which is logged.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = -1;
        try {
            logger.debug("pkgName: " + context.getPackageName());
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(null, e);
        }
        return versionCode;
    }

    /**
     * Uses the same own-package lookup as getAppVersionCode, but returns versionName, with
     * "unknown" only when the lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "unknown";
        try {
            logger.debug("pkgName: " + context.getPackageName());
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(null, e);
        }
        return versionName;
    }

    /**
     * Returns false in every case. The config helper it reads does not affect the result.
     */
    public static boolean isUnlocked() {
        ConfigBuilder config = ApplicationDelegateManager.instance.helper;
        return false;
    }

    /**
     * Reads areNotificationsEnabled from the notificationManager field of a fresh wrapper built on
     * the activity, so each call queries the current setting.
     */
    public static boolean isNotificationEnabled(FragmentActivity fragmentActivity) {
        NotificationManagerWrapper notificationManagerCompat = new NotificationManagerWrapper(fragmentActivity);
        return notificationManagerCompat.notificationManager.areNotificationsEnabled();
    }

    /**
     * Maps a count to a coarse bucket label, checked in ascending order so the first matching
     * bound wins. Examples: 0 gives "0", 3 gives "0 ~ 5", and 250 gives "200 ~ 300". 4500 gives
     * "4k ~ 5k", 45000 gives "40k ~ 50k", and 100000 or more gives "> 100k". A negative count is
     * below 5, so it also gives "0 ~ 5".
     */
    public static String formatCountRange(long pieceCount) {
        if (pieceCount == 0) {
            return "0";
        }

        if (pieceCount < 5) {
            return "0 ~ 5";
        }

        if (pieceCount < 10) {
            return "5 ~ 10";
        }

        if (pieceCount < 20) {
            return "10 ~ 20";
        }

        if (pieceCount < 50) {
            return "20 ~ 50";
        }

        if (pieceCount < 100) {
            return "50 ~ 100";
        }

        // Integer division floors to the hundred. For 999, min100 is 9, which gives "900 ~ 1000"
        // because "00" is appended to 10.
        if (pieceCount < 1000) {
            long min100 = (pieceCount / 100);
            return min100 + "00 ~ " + (min100 + 1) + "00";
        }

        if (pieceCount < 10 * 1000) {
            long min1k = (pieceCount / 1000);
            return min1k + "k ~ " + (min1k + 1) + "k";
        }

        if (pieceCount < 100 * 1000) {
            long min10k = (pieceCount / 10000);
            return min10k + "0k ~ " + (min10k + 1) + "0k";
        }

        return "> 100k";

    }

    /**
     * Chooses between the system runtime dialog and a guide activity, then raises two counters in
     * "main". The first counts every call. The second is the prompt count read from CleanRecorder
     * plus one.
     */
    public static void requestNotificationPermission(FragmentActivity fragmentActivity, final String source, final int requestCode) {
        SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        // Counts earlier calls of this method, stored under "request_post_notifications_times" and
        // defaulting to 0.
        int times = sharedPreferences == null ? 0 : sharedPreferences.getInt("request_post_notifications_times", 0);

        // This prompt count, not the request count above, is the value logged and sent as "times"
        // in the analytics event.
        int promptTimes = CleanRecorder.getNotificationPromptTimes(fragmentActivity);
        logger.debug("==> requestNotificationPermissionWithoutDialog, times = " + promptTimes + ", scene = " + source);
        Analytics analytics = Analytics.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("times", promptTimes);
        hashMap.put("scene", source);
        analytics.sendEvent("th_perm_req_notification", hashMap);
        // if pre times less than 2 and sdk version >= 33

        if (times < 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runs only while fewer than two earlier requests are recorded and the device is on
            // API 33 or later. So on a third call (times = 2), or on any older device, control
            // goes to the guide activity instead.
            fragmentActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, requestCode);
        } else {
            ThLogger log = AdRegistry.logger;
            // The guide activity is started with the same requestCode so the caller can match its
            // result.
            PermissionRequestAutoCloseActivity.start(fragmentActivity, "enable_notification", requestCode);


        }
        // The request counter is raised after either branch runs, so calls with times 0 and 1 use
        // the system dialog and later calls do not.
        SharedPreferences sharedPreferences1 = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences1 == null ? null : sharedPreferences1.edit();
        if (edit != null) {
            edit.putInt("request_post_notifications_times", times + 1);
            edit.apply();
        }
        // Stores the prompt count plus one under a separate key.
        SharedPreferences sharedPreferences2 = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
        if (edit2 != null) {
            edit2.putInt("prompt_notifications_permission_times", promptTimes + 1);
            edit2.apply();
        }

    }


    /**
     * Opens an e-mail chooser addressed to the app's feedback address. The subject carries the
     * version name and the current time.
     */
    public static void sendFeedbackEmail(FragmentActivity activity) {
        // Locale.US keeps the digits and the format of the subject timestamp the same whatever the
        // device locale is.
        String time = (new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss", Locale.US)).format(new Date());
        ConfigBuilder config = ApplicationDelegateManager.instance.helper;
        String mailSubject = "[OraSecurity][" + getAppVersionName(activity) + "][" + time + "]";

        final String[] feedbackEmail = {activity.getString(R.string.company_email)};
        // SENDTO with a bare "mailto:" URI limits the chooser to apps that handle mailto links.
        final Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra("android.intent.extra.EMAIL", feedbackEmail);
        intent.putExtra("android.intent.extra.SUBJECT", mailSubject);
        try {
            // Any failure to start the chooser, such as no matching app, is logged and swallowed.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_send_email)));
        } catch (Exception e) {
            logger.error(null, e);
        }
    }

    /**
     * Gates the rate dialog in three steps: a permanent opt-out flag, a hard cap on the
     * shown-results counter, and a minimum gap since the last time the dialog was shown.
     */
    public static boolean shouldShowRateDialog(FragmentActivity fragmentActivity) {
        SharedPreferences sharedPreferences1 = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        // Once "rate_never_show" is true, the method returns false no matter what the counters
        // hold.
        boolean neverShow = sharedPreferences1 != null && sharedPreferences1.getBoolean("rate_never_show", false);
        if (neverShow) {
            logger.debug("Already submit, never startAnimation.");
            return false;
        }
        SharedPreferences sharedPreferences2 = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        // The int counter "task_result_show_times" is widened to long so it can be compared with
        // the stored long below.
        long operationCount = sharedPreferences2 == null ? 0 : sharedPreferences2.getInt("task_result_show_times", 0);

        // first time
        long firstShowRateDialogTime = 0;
        // total times
        if (operationCount >= 24) {
            logger.debug("Must startAnimation count is more than total times. Total times: " + 5);
            return false;
        }
        SharedPreferences sharedPreferences4 = fragmentActivity.getSharedPreferences(AppUtils.PREF_MAIN, Context.MODE_PRIVATE);
        // The counter value recorded when the dialog was last shown. A value of zero or less means
        // no show has been recorded.
        long lastShowOperationCount = sharedPreferences4 == null ? 0L : sharedPreferences4.getLong("operation_count_when_show_rate_dialog", 0L);

        // When no show has been recorded, any non-negative counter lets the dialog show, including
        // 0.
        if (lastShowOperationCount <= 0) {
            logger.debug("Never showing, shouldShow: " + (operationCount >= 0) + ", operationCount: " + operationCount + ", firstTime: " + firstShowRateDialogTime);
            return operationCount >= 0;
        }
        // The dialog shows again only after at least six more results. For example, last = 6 with
        // count 11 gives 5 and false, while count 12 gives 6 and true.
        long gapCount = 6;
        boolean show = (operationCount - lastShowOperationCount) >= gapCount;
        logger.debug("Already showing, shouldShow: " + show + ", operationCount:" + operationCount + ", firstTime: " + firstShowRateDialogTime + ", lastShowOperationTime: " + lastShowOperationCount + ", gaps time:" + gapCount);
        return show;
    }

    /**
     * Sleeps the calling thread, so it must not be called on the main thread for long delays.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // On interrupt the method logs and returns early. The interrupted status, which sleep
            // cleared when it threw, stays cleared.
            logger.error(null, e);
        }
    }

    /** Whether this is a debug build; the store build is not. */
    public static boolean isDebug() {
        return false;
    }

    /** The build-configuration check made at the app start; the store build has nothing to check. */
    public static void checkBuildConfig() {
    }
}
