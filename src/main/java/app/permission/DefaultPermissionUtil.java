/*
 * Reports which numbered permission types apply on devices without a vendor-specific handler, and
 * what state each is in. Type 15 joins the set only when AdRegistry.hasExtendedPermission() is
 * true. getStatus answers each type from a system check or an AdRegistry query, and opening guides
 * is left to BasePermissionUtil.
 */
package app.permission;

import android.content.Context;
import android.provider.Settings;

import permissioncore.AdRegistry;
import permissioncore.BasePermissionUtil;

import java.util.HashSet;

public final class DefaultPermissionUtil extends BasePermissionUtil {

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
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
            return Settings.canDrawOverlays(context) ? 1 : 0;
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
        // Any type not matched above, including one outside the supported set, reports 1 without a
        // check.
        return 1;
    }

}
