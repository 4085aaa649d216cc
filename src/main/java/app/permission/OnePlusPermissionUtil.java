/*
 * Adapts the permission set for OnePlus devices. getSupportedTypes adds types 4 and 3 to the
 * common ones, and getStatus answers -1 for those two without any check. openGuide sends type 4 to
 * a dedicated anti-killed guide screen, and type 3 to the system background optimization list
 * followed by a delayed tip dialog. Every other type falls through to the base class.
 */
package app.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;
import guide.GuideRequest;
import launcher.ActivityLauncher;
import app.core.ThLogger;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.HashSet;

public final class OnePlusPermissionUtil extends BasePermissionUtil {

    public static final ThLogger LOG = new ThLogger("OnePlusPermissionUtil");
    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        set.add(4);
        set.add(3);
        set.add(8);
        set.add(5);
        set.add(9);
        if(AdRegistry.hasExtendedPermission()){
            set.add(15);
        }
        return set;
    }

    @Override
    public final int getStatus(int permissionType, Context context) {
        if(permissionType == 1){
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if(permissionType == 8){
            return AdRegistry.getNotificationStatus(context);
        }
        if(permissionType == 5){
            return AdRegistry.getUsageStatus(context);
        }
        if(permissionType == 9){
            return AdRegistry.getAccessibilityStatus(context);
        }
        if(permissionType == 15){
            return AdRegistry.getExtendedStatus();
        }
        // Types 4 and 3 are reported as -1 without querying anything, unlike the 1/0 answers
        // above.
        if(permissionType  == 4
                || permissionType == 3) {
            return -1;
        }
        return 1;
    }

    @Override
    public final void openGuide(Activity activity, GuideRequest request){
        int type = request.getType();
        if(type == 4){
            ActivityLauncher.launch(activity, OnePlusAntiKilledGuideDialogActivity.class);
            return;
        }
        if(type == 3){
            // The cast requires the caller to pass a ThemedBaseActivity for type 3; any other
            // Activity subclass throws ClassCastException here.
            showBatteryOptimize((ThemedBaseActivity)activity);
            return;
        }
        super.openGuide(activity, request);
    }

    private void showBatteryOptimize(ThemedBaseActivity activity) {
        try{
            Intent intent = new Intent();
            // Opens a settings activity by explicit component name. If the device lacks it,
            // startActivity throws ActivityNotFoundException, which is logged and swallowed.
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$BgOptimizeAppListActivity"));
            activity.startActivity(intent);
        }catch (ActivityNotFoundException e){
            LOG.error(null, e);
        }
        // Runs whether or not the settings screen opened, so the tip dialog still appears after a
        // failed launch.
        CommonGuideDialogActivity.launchDelayed(128, activity);
    }

}
