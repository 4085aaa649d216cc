/*
 * Supplies the permission set for Vivo devices. getSupportedTypes adds types 6, 4 and 2, which
 * getStatus reports as -1. Type 1 is checked by calling AppOpsManager's checkOp through reflection
 * rather than Settings.canDrawOverlays. openGuide sends types 1, 6 and 2 to the launcher activity
 * of one package, each followed by a delayed tip with its own code. Type 4 goes to a dedicated
 * anti-killed guide screen, and the rest go to the base class.
 */
package app.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;
import guide.GuideRequest;
import launcher.ActivityLauncher;
import app.core.ThLogger;
import y40.AppContextProvider;
import permissioncheck.ReflectLogHolder;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.VivoAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.lang.reflect.Method;
import java.util.HashSet;

public final class VivoPermissionUtil extends BasePermissionUtil {

    public final static ThLogger LOG = ThLogger.forClass(VivoPermissionUtil.class);

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        set.add(6);
        set.add(4);
        set.add(2);
        set.add(5);
        set.add(8);
        set.add(9);
        if(AdRegistry.hasExtendedPermission()){
            set.add(15);
        }
        return set;
    }

    @Override
    public final int getStatus(int permissionType, Context context) {
        if(permissionType == 1){
            // The returned instance is not used; the check relies on the context passed in.
            AppContextProvider.getInstance();
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            // check the overlay app op through the hidden checkOp method
            try {
                // getMethod finds only public methods. If the lookup or invoke fails, the
                // exception is logged and control falls through to return 0.
                Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
                method.setAccessible(true);
                // Any mode other than MODE_ALLOWED gives 0. Outside a binder call,
                // Binder.getCallingUid returns this app's own uid.
                if (((Integer) method.invoke(appOpsManager, Integer.valueOf(24),
                        Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue() == AppOpsManager.MODE_ALLOWED) {
                    return 1;
                }
            } catch (Exception e) {
                // Logs just the exception message; the throwable argument is null.
                ReflectLogHolder.LOG.error(e.getMessage(), null);
            }
            // Reached on any mode other than MODE_ALLOWED and on any reflection failure, so a
            // failed check reads as not granted.
            return 0;
        }
        if(permissionType == 6 || permissionType == 4 || permissionType == 2){
            return -1;
        }
        if(permissionType == 5){
            return AdRegistry.getUsageStatus(context);
        }
        if(permissionType == 8){
            return AdRegistry.getNotificationStatus(context);
        }
        if(permissionType == 9){
            return AdRegistry.getAccessibilityStatus(context);
        }
        if(permissionType == 15){
            return AdRegistry.getExtendedStatus();
        }
        return 1;
    }

    @Override
    public final void openGuide(Activity activity, GuideRequest request) {
        int type = request.getType();
        if(type == 1){
            ThemedBaseActivity themedActivity = (ThemedBaseActivity) activity;
            try {

                Intent intent = themedActivity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                // A null launch intent, which happens when the package is not installed or has no
                // launcher, ends the branch silently with no tip.
                if(intent != null){
                    themedActivity.startActivity(intent);
                    // The tip is scheduled only after startActivity returns. If startActivity
                    // throws, the catch logs it and the tip is skipped.
                    CommonGuideDialogActivity.launchDelayed(64, themedActivity);
                }
            } catch (Exception e) {
                LOG.error(null, e);
            }
            return;
        }
        if(type == 6){
            ThemedBaseActivity themedActivity = (ThemedBaseActivity) activity;
            try {
                Intent intent = themedActivity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                if(intent != null){
                    themedActivity.startActivity(intent);
                    // Same flow as type 1, differing only in the code passed to launchDelayed.
                    CommonGuideDialogActivity.launchDelayed(66, themedActivity);
                }
            } catch (Exception e) {
                LOG.error(null, e);
            }
            return;
        }
        if(type == 4){
            ActivityLauncher.launch(activity, VivoAntiKilledGuideDialogActivity.class);
            return;
        }
        if(type == 2){
            ThemedBaseActivity themedActivity = (ThemedBaseActivity) activity;
            try {
                Intent intent = themedActivity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                if(intent != null){
                    themedActivity.startActivity(intent);
                    // Same flow again with its own tip code. The three branches repeat the package
                    // name separately, so a change to it must be made in each.
                    CommonGuideDialogActivity.launchDelayed(65, themedActivity);
                }
            } catch (Exception e) {
                LOG.error(null, e);
            }
            return;
        }
        super.openGuide(activity, request);
    }
}
