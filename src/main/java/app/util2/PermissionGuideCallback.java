/*
 * Turns a developer-screen request type into an action on the stored activity. Each type from 105
 * to 112 opens one system settings page or in-app dialog, sometimes with a request code and a
 * delayed CommonGuideDialogActivity. Any other type does nothing.
 */
package app.util2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.lifecycle.Analytics;
import listitem.DeveloperItem;
import app.core.ThLogger;
import permissioncore.AdRegistry;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;
import ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity;

public final class PermissionGuideCallback implements ActionCallback, DeveloperItem.ResultListener {
    
    /**
     * Stored as Object but cast to PermissionsDeveloperActivity on every request, so any other
     * object causes a ClassCastException.
     */
    public final Object activity;
    
    /**
     * The caller must pass a PermissionsDeveloperActivity, because onRequestResult casts the field
     * without checking it.
     */
    public PermissionGuideCallback(Object permissionsDeveloperActivity) {
        activity = permissionsDeveloperActivity;
    }
    
    @Override
    public void onRequestResult(int i, int type) {
        PermissionsDeveloperActivity permissionsDeveloperActivity = (PermissionsDeveloperActivity) activity;
        int i2 = PermissionsDeveloperActivity.defaultFlag;
        
        switch (type) {
            case 105: { // Overlay Float Window
                ThLogger logger = AdRegistry.logger;
                try {
                    // Scoping the intent to this app's package URI makes the overlay settings page
                    // open for this app.
                    Uri packageUri = Uri.parse("package:" + permissionsDeveloperActivity.getPackageName());
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri);
                    // Request code 0 is what the activity receives back in onActivityResult when
                    // that page closes.
                    permissionsDeveloperActivity.startActivityForResult(intent, 0);
                    // On API 30 and above the guide dialog is launched with 3, on older versions
                    // with 4; both are delayed so they appear over the settings page.
                    if (Build.VERSION.SDK_INT >= 30) {
                        CommonGuideDialogActivity.launchDelayed(3, permissionsDeveloperActivity);
                    } else {
                        CommonGuideDialogActivity.launchDelayed(4, permissionsDeveloperActivity);
                    }
                } catch (Exception e) {
                    AdRegistry.logger.error("Fail to start float window activity!", null);
                }
                return;
            }
            case 106: { // Usage Stats
                permissionsDeveloperActivity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                return;
            }
            case 107: {
                AdRegistry.openPermissionSettings(permissionsDeveloperActivity, 0, false);
                return;
            }
            case 108: { // Notification Listener
                int defaultValue = BindNotificationDialogActivity.DEFAULT_VALUE;
                Intent intent2 = new Intent(permissionsDeveloperActivity, BindNotificationDialogActivity.class);
                permissionsDeveloperActivity.startActivity(intent2);
                return;
            }
            case 109: {
                AdRegistry.openPermissionPage(permissionsDeveloperActivity, 0, false);
                return;
            }
            case 110: { // Storage Manager Clear Cache
                Intent intent3 = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
                // Request code 101 lets the activity tell the result of the cache-clear request
                // apart from the others in onActivityResult.
                permissionsDeveloperActivity.startActivityForResult(intent3, 101);
                return;
            }
            case 111: {
                // Request code 102 identifies this request when the result returns.
                AdRegistry.requestPermissionForResult(permissionsDeveloperActivity, 102);
                return;
            }
            case 112: { // Exact Alarm Permission
                // The exact-alarm settings action exists only from API 31, so on older versions
                // this type does nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    ThLogger logger2 = AdRegistry.logger;
                    try {
                        Uri uri2 = Uri.parse("package:" + permissionsDeveloperActivity.getPackageName());
                        // Request code 103 identifies this request when the result returns, and
                        // the guide dialog is launched with 4.
                        permissionsDeveloperActivity.startActivityForResult(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri2), 103);
                        CommonGuideDialogActivity.launchDelayed(4, permissionsDeveloperActivity);
                    } catch (Exception e3) {
                        // A failure is both logged and reported as the jump_to_exact_alarm_failed
                        // analytics event.
                        AdRegistry.logger.error("Exception", e3);
                        Analytics.getInstance().sendEvent("jump_to_exact_alarm_failed", null);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
