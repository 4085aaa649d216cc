/*
 * Describes permissions for Oppo devices and opens the matching guides. getSupportedTypes adds
 * types 2, 4 and 7, and getStatus reports those three as -1 without a check. openGuide handles
 * types 1, 2, 4 and 7 itself and passes the rest to the base class. Type 1 opens the overlay
 * settings with a guide on top, type 2 runs OppoGuideRunnable kind 0, type 4 opens an anti-killed
 * guide screen, and type 7 runs OppoSafeCenterRunnable kind 0. Both runnables run directly on the
 * calling thread.
 */
package app.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;
import guide.GuideRequest;
import launcher.ActivityLauncher;
import app.core.ThLogger;

import com.welvelix.common.permissionguide.activity.OppoAntiKilledGuideDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.HashSet;

public final class OppoPermissionUtil extends BasePermissionUtil {

    /**
     * Read by OppoGuideRunnable to choose the auto start path. It defaults to false, which sends
     * that guide to the startup_manager action.
     */
    public boolean autoStartSupported ;

    public static final ThLogger LOG = new ThLogger("OppoPermissionUtil");
    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1); // 浮层
        set.add(2);// 自启动
        set.add(4);
        set.add(7); // 通话记录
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
        if(permissionType == 2
                ||
                permissionType  == 4
                ||
                permissionType == 7) {
            return -1;
        }
        return 1;
    }

    @Override
    public final void openGuide(Activity activity, GuideRequest request) {
        int type = request.getType();
        if(type == 1){
            ThemedBaseActivity a = (ThemedBaseActivity) activity;
            // Unlike the runnable paths, these startActivity calls have no try, so a missing
            // overlay settings activity throws out of openGuide.
            a.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
            // open tips
            Intent guideIntent = new Intent();
            guideIntent.setComponent(new ComponentName(a.getPackageName(), "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
            guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            guideIntent.putExtra("SayWhat", 3);
            a.startActivity(guideIntent);
            return;
        }
        if(type == 2){
            ThemedBaseActivity a = (ThemedBaseActivity) activity;
            // Passing this lets the runnable read autoStartSupported.
            new OppoGuideRunnable(0, this, a).run();
            return;
        }
        if(type == 4){
            ActivityLauncher.launch(activity, OppoAntiKilledGuideDialogActivity.class);
            return;
        }
        if(type == 7){
            ThemedBaseActivity a = (ThemedBaseActivity) activity;
            OppoSafeCenterRunnable task = new OppoSafeCenterRunnable(this, a);
            task.run();
            return;
        }
        super.openGuide(activity, request);
    }

}
