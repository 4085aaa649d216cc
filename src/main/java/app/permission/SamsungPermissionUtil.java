/*
 * Supplies the permission set for Samsung devices and handles two guides itself. Type 3 is
 * reported as -1 without a check, and its guide is delegated to TaskRunnable2 kind 1, run
 * synchronously. Type 9 opens the installed accessibility services screen on SDK levels above O,
 * followed by a delayed tip. It falls back to AdRegistry.openDefaultGuide when that launch throws
 * or on older levels. Other types go to the base class.
 */
package app.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.ui.handlers.TaskRunnable2;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;
import guide.GuideRequest;
import app.core.ThLogger;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.HashSet;

public final class SamsungPermissionUtil extends BasePermissionUtil {

    public static final ThLogger LOG = new ThLogger("SamsungPermissionUtil");

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        set.add(5);
        set.add(3);
        set.add(8);
        set.add(9);
        if(AdRegistry.hasExtendedPermission()){
            set.add(15);
        }
        return set;
    }

    @Override
    public final int getStatus(int permissionType, Context context) {
        if (permissionType == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if(permissionType == 3) {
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
        if(type == 3){
            // The activity must be a ThemedBaseActivity, or the cast throws before the task runs.
            new TaskRunnable2(1,this,(ThemedBaseActivity)activity).run();
            return;
        }
        if(type == 9){
            ThemedBaseActivity a = (ThemedBaseActivity) activity;
            // The check is strictly greater than O, so API 26 itself takes the default guide path.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                try{
                    Intent accessibilityIntent = new Intent();
                    accessibilityIntent.setComponent(new ComponentName("com.android.settings","com.android.settings.Settings$AccessibilityInstalledServiceActivity"));
                    a.startActivity(accessibilityIntent);
                    // launchDelayed is inside the try, so a failed launch skips the tip and shows
                    // the default guide instead.
                    CommonGuideDialogActivity.launchDelayed(3, a);
                } catch (Exception e){
                    LOG.error("Device not have AccessibilityInstalledServiceActivity, e: ",e);
                    AdRegistry.openDefaultGuide(a);
                }
            } else {
                AdRegistry.openDefaultGuide(a);
            }
            return;
        }
        super.openGuide(activity,request);
    }

}
