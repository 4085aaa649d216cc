/*
 * Opens a feature's screen from its name, and all three public methods end in openFeature. A
 * static table, filled once when the class loads and only read afterwards, maps each name to a
 * fully qualified activity class name. openFeature rejects a null activity or an empty name and
 * sends "app_lock" to AppLockManager. For any other name it builds an explicit intent for the
 * mapped class, copies the params in as extras and starts it. Unknown names and screens that
 * cannot be started are logged and reported as false rather than thrown to the caller.
 */
package feature;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

import app.applock.AppLockManager;
import app.core.ThLogger;

/**
 * Opens a feature's first screen by the feature's name ("junk_clean", "antivirus", ...), as the
 * jump intents of widgets and notifications, deep links and in-app menus ask for. The screens are
 * named by class name, so a feature whose screen is not in the app is reported as not opened.
 */
public final class PermissionHelper {
    public static final ThLogger LOG = new ThLogger("FeatureJumpHelper");

    /**
     * Keys match exactly and case-sensitively; "app_lock" has no entry because openFeature handles
     * it before the lookup.
     */
    private static final HashMap<String, String> SCREENS = new HashMap<>();

    static {
        SCREENS.put("junk_clean", "ora.lib.mireria.ui.activity.PrepareScanJunkActivity");
        SCREENS.put("antivirus", "ora.lib.antivirus.ui.activity.PrepareScanVirusActivity");
        SCREENS.put("wifi_security", "ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity");
        SCREENS.put("network_traffic", "ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity");
        SCREENS.put("network_speed_test", "ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity");
        SCREENS.put("battery_info", "ora.lib.battery.ui.activity.BatteryInfoMainActivity");
        SCREENS.put("recent_apps", "ora.lib.recentapp.ui.activity.RecentAppMainActivity");
        SCREENS.put("photo_compress", "ora.lib.jalrivia.ui.activity.JalriViaSelectActivity");
        SCREENS.put("video_compress", "ora.lib.videocompress.ui.activity.VideoCompressMainActivity");
        SCREENS.put("secure_browser", "ora.lib.oblebex.ui.activity.WebBrowserActivity");
        SCREENS.put("swipe_clean", "ora.lib.fenbevex.ui.activity.FenbeVexMainActivity");
        SCREENS.put("file_shredder", "ora.lib.quanonex.ui.activity.QuanoNexMainActivity");
        SCREENS.put("photo_privacy", "ora.lib.garvevel.ui.activity.GarveVelMainActivity");
        SCREENS.put("similar_photos", "ora.lib.alvavel.ui.activity.AlvaVelMainActivity");
        SCREENS.put("screenshot_clean", "ora.lib.calvovia.ui.activity.ScreenshotMainActivity");
        SCREENS.put("big_files", "ora.lib.elvifen.ui.activity.ElviFenMainActivity");
        SCREENS.put("duplicate_files", "ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity");
        SCREENS.put("empty_folder", "ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity");
        SCREENS.put("notification_clean", "ora.lib.telsara.ui.activity.TelsaRaMainActivity");
        SCREENS.put("clipboard_manager", "ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity");
        SCREENS.put("app_manager", "ora.lib.appmanager.ui.activity.AppManagerActivity");
        SCREENS.put("app_diary", "ora.lib.appdiary.ui.activity.AppDiaryActivity");
        SCREENS.put("whatsapp_cleaner", "ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity");
        SCREENS.put("game_assistant", "ora.lib.selmemex.ui.activity.SelmeMexMainActivity");
        SCREENS.put("device_status", "ora.lib.devicestatus.ui.activity.DeviceStatusActivity");
        SCREENS.put("permission_manager", "ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity");
        SCREENS.put("screen_check", "ora.lib.screencheck.ui.activity.ScreenCheckActivity");
        SCREENS.put("torch", "ora.lib.torch.ui.activity.TorchActivity");
    }

    /**
     * Only static methods are offered, so no instances are made.
     */
    private PermissionHelper() {
    }

    /** Opens the feature's screen with the params as extras; false for an unknown feature. */
    public static boolean openFeature(String feature, Activity activity, Bundle params) {
        // These cases return false without logging anything.
        if (activity == null || TextUtils.isEmpty(feature)) {
            return false;
        }
        // Answers true as soon as the app lock flow is asked for.
        if ("app_lock".equals(feature)) {
            // Set-up first, then the PIN or pattern, before the app lock screen opens.
            AppLockManager.openAppLock(activity);
            return true;
        }
        String screen = SCREENS.get(feature);
        if (screen == null) {
            LOG.warn("Unknown feature: " + feature, null);
            return false;
        }
        Intent intent = new Intent();
        // The class name is resolved in the calling activity's package, so a class outside it
        // cannot be started this way.
        intent.setClassName(activity, screen);
        // Without params the screen gets no extras.
        if (params != null) {
            intent.putExtras(params);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.error("No screen for feature " + feature, e);
            return false;
        }
    }

    /**
     * Same behaviour and result as openFeature.
     */
    public static boolean startFeature(String feature, Activity activity, Bundle params) {
        return openFeature(feature, activity, params);
    }

    /** A deep link names the feature to open. */
    public static boolean handleDeepLink(String link, Activity activity, Bundle params) {
        // The whole link must equal a table key or "app_lock"; any other text takes the
        // unknown-feature path and returns false.
        return openFeature(link, activity, params);
    }
}
