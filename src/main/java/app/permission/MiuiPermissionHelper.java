/*
 * Adapts the shared permission-guide contract to MIUI devices. It lists the permission types
 * offered, reads the state of each, and opens the matching system screen followed by a guide
 * dialog. Several request types share openMiuiPermissionEditor and differ only in guide id. The
 * accessibility request falls back to AdRegistry when the custom settings intent fails, and types
 * without a branch here go to BasePermissionUtil.
 */
package app.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;
import app.permissionguide.PermissionSettingsProvider;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.ui.handlers.MultiTaskRunnable;

import guide.GuideRequest;

import utils.PackageUtils;

import util.MiuiVersionUtil;

import java.lang.reflect.Method;
import java.util.HashSet;

public final class MiuiPermissionHelper extends BasePermissionUtil {

    public static final ThLogger log = ThLogger.forClass(MiuiPermissionHelper.class);

    /**
     * Opens the security center permission editor for this package and then the delayed guide
     * dialog guideType, which is shown only if that start succeeds; any exception is logged and
     * swallowed. A missing version property equals neither name, so it takes the first branch.
     */
    public static void openMiuiPermissionEditor(Activity activity, int guideType) {
        MiuiVersionUtil miuiVersionUtil = MiuiVersionUtil.INSTANCE;
        Intent intent;
        // MIUI v6 and v7 use an older editor activity
        if (!"v6".equalsIgnoreCase(PackageUtils.getSystemProperty("ro.miui.ui.version.name"))
                && !"v7".equalsIgnoreCase(PackageUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        }
        try {
            activity.startActivity(intent);
            CommonGuideDialogActivity.launchDelayed(guideType, activity);
        } catch (Exception e) {
            log.error(null, e);
        }
    }

    /**
     * Throws if the settings activity cannot start; the type 9 branch catches that and falls back.
     */
    public static void openAccessibilitySettings(ThemedBaseActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        String packageName = activity.getPackageName();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
        intent.putExtra(":android:show_fragment_short_title", 0);
        // This int is replaced by the Bundle put under the same key further down, because extras
        // keep one value per key.
        intent.putExtra(":android:show_fragment_args", 0);
        intent.putExtra(":android:show_fragment_title", 0);
        intent.putExtra(":android:no_headers", true);
        intent.putExtra("setting:ui_options", 1);
        Bundle bundle = new Bundle();
        PermissionSettingsProvider.getInstance().getConfig();
        bundle.putString("summary", null);
        bundle.putString("title", PermissionSettingsProvider.getInstance().getConfig().getTitle());
        PermissionSettingsProvider.getInstance().getConfig();
        bundle.putString("preference_key", packageName + "/" + ((String) null));
        bundle.putParcelable("component_name", new ComponentName(packageName, (String) null));
        bundle.putBoolean("checked", false);
        // Asks the settings app to open its accessibility service toggle fragment directly, with
        // the bundle built above as its arguments.
        intent.putExtra(":android:show_fragment", "com.android.settings.accessibility.ToggleAccessibilityServicePreferenceFragment");
        intent.putExtra(":android:show_fragment_args", bundle);
        activity.startActivity(intent);
        // The animated guide asking the user to enable the option appears only if startActivity
        // did not throw.
        CommonAnimGuideEnableDialogActivity.launch(activity, activity.getString(R.string.dialog_msg_single_option_enable), activity.getString(R.string.text_open_service), false);
    }

    /**
     * Types 1 to 6, 8 to 11, 13 and 14 are always offered, twelve in all, and 15 is added when
     * AdRegistry.isType15Supported() is true.
     */
    @Override
    public final HashSet<Integer> getSupportedPermissionTypes() {
        HashSet<Integer> hashSet = new HashSet<>();
        hashSet.add(10);
        hashSet.add(4);
        hashSet.add(2);
        hashSet.add(6);
        hashSet.add(1);
        hashSet.add(11);
        ThLogger thLogger = AdRegistry.logger;
        hashSet.add(8);
        hashSet.add(5);
        hashSet.add(9);
        hashSet.add(13);
        hashSet.add(3);
        hashSet.add(14);
        if (AdRegistry.isType15Supported()) {
            hashSet.add(15);
        }
        return hashSet;
    }

    /**
     * Type 1 reads the overlay permission directly, types 5, 8, 9 and 15 go to AdRegistry, and 10
     * is read through app ops. Every other type, including offered ones such as 2 and 13, reports
     * -1.
     */
    @Override
    public final int getPermissionState(int i, Context context) {
        if (i == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (i == 8) {
            return AdRegistry.checkType8Permission(context);
        } else {
            if (i == 9) {
                return AdRegistry.checkAccessibilityPermission(context);
            }
            if (i == 5) {
                return AdRegistry.checkType5Permission(context);
            }
            if (i != 10) {
                if (i != 15) {
                    return -1;
                }
                return AdRegistry.checkType15Permission();
            }
            // A missing app ops service or any reflection failure makes type 10 report -1.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager != null) {
                try {
                    // MIUI-specific app op 10021, queried through the hidden checkOpNoThrow
                    Class<?> cls = appOpsManager.getClass();
                    // int.class and Integer.TYPE are the same primitive type, so this looks up
                    // checkOpNoThrow(int, int, String).
                    Method checkOp = cls.getMethod("checkOpNoThrow", int.class, Integer.TYPE, String.class);
                    Integer num = (Integer) checkOp.invoke(appOpsManager, 10021, Integer.valueOf(Process.myUid()), context.getPackageName());
                    // Mode 0 is AppOpsManager.MODE_ALLOWED and maps to 1; a null or any other mode
                    // maps to 0.
                    if (num == null || num.intValue() != 0) {
                        return 0;
                    }
                    return 1;
                } catch (Exception e) {
                    log.error(null, e);
                }
            }
            return -1;
        }
    }

    /**
     * The branches for 1, 2, 6, 9, 10, 11 and 14 cast activity to ThemedBaseActivity, so callers
     * must pass one for those types; types without a branch go to the base class.
     */
    @Override
    public final void openPermissionGuide(Activity activity, GuideRequest guideRequest) {
        int guideType = guideRequest.getType();
        if (guideType == 1) {
            // The overlay request runs its helper at once on the calling thread.
            new MultiTaskRunnable(this, (ThemedBaseActivity) activity).run();
        } else if (guideType == 4) {
            // Below Android O the shared old-style guide activity is used; from O on the
            // MIUI-specific one is used.
            activity.startActivity(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, MiuiAntiKilledGuideDialogActivity.class));
        } else if (guideType == 2) {
            Activity themedActivity = (ThemedBaseActivity) activity;
            try {
                themedActivity.startActivity(new Intent("miui.intent.action.OP_AUTO_START"));
                // The follow-up runnable is posted after 200 ms only when the auto start screen
                // launched, and only ActivityNotFoundException is caught.
                new Handler(Looper.getMainLooper()).postDelayed(new SwitchableActionRunnable(themedActivity, 0), 200L);
            } catch (ActivityNotFoundException e) {
                log.error(null, e);
            }
        } else if (guideType == 6) {
            // Requests 6, 10, 11 and 14 all open the permission editor and differ only in guide
            // id: 33, 34, 35 and 38.
            openMiuiPermissionEditor((ThemedBaseActivity) activity, 33);
        } else if (guideType == 9) {
            ThemedBaseActivity themedActivity = (ThemedBaseActivity) activity;
            try {
                openAccessibilitySettings(themedActivity);
            } catch (Exception e2) {
                log.error(null, e2);
                // Any failure of the custom accessibility intent is logged, and the generic
                // accessibility settings are opened instead.
                AdRegistry.openSystemAccessibilitySettings(themedActivity);
            }
        } else if (guideType == 10) {
            openMiuiPermissionEditor((ThemedBaseActivity) activity, 34);
        } else if (guideType == 11) {
            openMiuiPermissionEditor((ThemedBaseActivity) activity, 35);
        } else if (guideType == 13) {
            // Neither this start nor the app details start below is guarded, so a missing settings
            // screen throws to the caller.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
            // The message is built by inserting the floating notification string into a format
            // resource.
            CommonAnimGuideEnableDialogActivity.launch(activity, activity.getString(R.string.dialog_msg_find_and_enable, activity.getString(R.string.floating_notification)), activity.getString(R.string.floating_notification), false);
        } else if (guideType == 3) {
            // Opens this app's details page by package URI, then the delayed guide 37.
            Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
            detailsIntent.addCategory("android.intent.category.DEFAULT");
            activity.startActivity(detailsIntent);
            CommonGuideDialogActivity.launchDelayed(37, activity);
        } else if (guideType == 14) {
            openMiuiPermissionEditor((ThemedBaseActivity) activity, 38);
        } else {
            super.openPermissionGuide(activity, guideRequest);
        }
    }
}
