/*
 * Adapts the shared permission-guide contract to Huawei devices. The constructor reads the EMUI
 * version once into emuiVersion. The overridden methods then report which permission types are
 * offered and what state each is in, and open the settings screen and guide dialog for a request.
 * emuiVersion chooses between screens and guide texts for process protection and stays at -1 when
 * the property is missing or does not parse. Types not handled here go to BasePermissionUtil.
 */
package app.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.core.ThLogger;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;

import com.ironsource.ek_2;
import com.ironsource.fk_2;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.ui.handlers.GuideRunnable;

import app.tasks.HuaweiBootAppRunnable;

import guide.GuideRequest;

import utils.PackageUtils;

import device.DeviceBrandUtil;

import java.util.HashSet;

public final class HuaweiPermissionHelper extends BasePermissionUtil {

    public static final ThLogger log = new ThLogger("HuaweiPermissionUtil");
    /**
     * EMUI major version as a float, or -1 when the property is absent, malformed or fails to
     * parse; it is compared against 5 and 8 below.
     */
    public final float emuiVersion;

    public HuaweiPermissionHelper() {
        float f = -1.0f;
        // Makes sure the brand utility is initialized before the property is read
        DeviceBrandUtil deviceBrandUtil = DeviceBrandUtil.INSTANCE;
        String emuiVer = PackageUtils.getSystemProperty("ro.build.version.emui");
        if (emuiVer != null) {
            try {
                // Major version is the part between '_' and the first '.'
                int colonIndex = emuiVer.indexOf(95);
                // The '_' must exist and have at least one character after it. Example:
                // "abc_9.1.0" has '_' at 3 and length 9, so temp becomes "9.1.0", the dot at 1
                // cuts it to "9", and f is 9.0. "abc_10" has no dot and gives 10.0.
                if (colonIndex >= 0 && colonIndex <= emuiVer.length() - 2) {
                    String temp = emuiVer.substring(colonIndex + 1);
                    int dotIndex = temp.indexOf(46);
                    // A dot right after '_' leaves f at -1. A non-numeric remainder makes
                    // Float.valueOf throw, which the catch logs, again leaving -1.
                    if (dotIndex != 0) {
                        if (dotIndex > 0) {
                            temp = temp.substring(0, dotIndex);
                        }
                        f = Float.valueOf(temp);
                    }
                }
            } catch (Exception e) {
                log.error(null, e);
            }
        }
        this.emuiVersion = f;
    }

    /**
     * Types 1, 4, 5, 8, 9 and 13 are always offered. Types 2 and 3 are offered only below Android
     * O, 12 only from O on, and 15 only when AdRegistry.isType15Supported() allows it.
     */
    @Override
    public final HashSet<Integer> getSupportedPermissionTypes() {
        HashSet<Integer> permissions = new HashSet<>();
        permissions.add(1);
        permissions.add(4);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            permissions.add(2);
            permissions.add(3);
        } else {
            permissions.add(12);
        }
        ThLogger thLogger = AdRegistry.logger;
        permissions.add(8);
        permissions.add(5);
        permissions.add(9);
        permissions.add(13);
        if (AdRegistry.isType15Supported()) {
            permissions.add(15);
        }
        return permissions;
    }

    /**
     * Type 1 reads the overlay permission directly, and types 5, 8, 9 and 15 are delegated to
     * AdRegistry. Types 4, 2, 3 and 12 report -1, and any other type, such as 13, reports 1.
     */
    @Override
    public final int getPermissionState(int type, Context context) {
        if (type == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if (type == 4 || type == 2 || type == 3 || type == 12) {
            return -1;
        }
        if (type == 5) {
            return AdRegistry.checkType5Permission(context);
        }
        if (type == 8) {
            return AdRegistry.checkType8Permission(context);
        }
        if (type == 9) {
            return AdRegistry.checkAccessibilityPermission(context);
        }
        if (type == 15) {
            return AdRegistry.checkType15Permission();
        }
        return 1;
    }

    /**
     * Most branches cast activity to ThemedBaseActivity, so callers must pass one for types 1, 2,
     * 3, 5, 8 and 12 or get a ClassCastException; types with no branch go to the base class.
     */
    @Override
    public final void openPermissionGuide(Activity activity, GuideRequest guideRequest) {
        int requestId = guideRequest.getType();
        if (requestId == 1) {
            ThemedBaseActivity themedBaseActivity = (ThemedBaseActivity) activity;
            themedBaseActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + themedBaseActivity.getPackageName())));
            // Posted on the main looper 500 ms after the overlay settings screen has been asked to
            // start.
            new Handler(Looper.getMainLooper()).postDelayed(new fk_2(themedBaseActivity, 1), 500L);
        } else if (requestId == 4) {
            // Above Android O the shared guide activity is used; on O and below the
            // Huawei-specific one is used.
            activity.startActivity(Build.VERSION.SDK_INT > Build.VERSION_CODES.O ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, HuaweiAntiKilledGuideDialogActivity.class));
        } else if (requestId == 2) {
            openBootAppManager((ThemedBaseActivity) activity);
        } else if (requestId == 3) {
            ThemedBaseActivity themedActivity = (ThemedBaseActivity) activity;
            openProcessProtectionSettings(themedActivity);
            // Guide text 16 is used below version 5, 17 from 5 up to but not including 8, and 21
            // from 8 on. The default -1 therefore gets 16 and 6.0 gets 17, while a parsed NaN
            // fails both tests and also gets 17.
            int guideContentResId = 21;
            if (this.emuiVersion < 5.0f) {
                guideContentResId = 16;
            } else if (!(this.emuiVersion >= 8.0f)) {
                guideContentResId = 17;
            }
            CommonGuideDialogActivity.launchDelayed(guideContentResId, themedActivity);
        } else if (requestId == 12) {
            ThemedBaseActivity themedActivity2 = (ThemedBaseActivity) activity;
            openProcessProtectionSettings(themedActivity2);
            // Type 12 always uses guide 21, whatever the version.
            CommonGuideDialogActivity.launchDelayed(21, themedActivity2);
        } else if (requestId == 5) {
            // Types 5 and 8 run their helper runnables at once on the calling thread instead of
            // posting them.
            new GuideRunnable(this, (ThemedBaseActivity) activity).run();
        } else if (requestId == 8) {
            new ek_2(this, (ThemedBaseActivity) activity).run();
        } else if (requestId == 13) {
            // Opens this app's notification settings and then the delayed guide 36; a
            // startActivity failure here is not caught.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
            CommonGuideDialogActivity.launchDelayed(36, activity);
        } else {
            super.openPermissionGuide(activity, guideRequest);
        }
    }

    /**
     * From version 8 on this defers to the boot app manager. Older versions open the protect
     * screen by explicit component, and any failure to start it is logged.
     */
    public final void openProcessProtectionSettings(ThemedBaseActivity activity) {
        if (this.emuiVersion >= 8.0f) {
            openBootAppManager(activity);
            return;
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            log.error(null, e);
        }
    }

    /**
     * Only ActivityNotFoundException is caught, and the follow-up runnable is posted after 500 ms
     * only when startActivity returned normally.
     */
    public final void openBootAppManager(ThemedBaseActivity activity) {
        try {
            activity.startActivity(new Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER"));
            new Handler(Looper.getMainLooper()).postDelayed(new HuaweiBootAppRunnable(1, this, activity), 500L);
        } catch (ActivityNotFoundException e) {
            log.error("huawei.intent.action.HSM_BOOTAPP_MANAGER", e);
        }
    }
}
