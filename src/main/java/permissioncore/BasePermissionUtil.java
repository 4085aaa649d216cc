package permissioncore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.HashSet;

import app.core.ThLogger;
import guide.GuideRequest;

/**
 * Permission rules of one kind of device: which permission types it has (1 overlay, 5 notification
 * access, 8 usage access, 9 accessibility, 15 exact alarms; vendor utils add their own),
 * the state of each (1 granted, 0 not granted, -1 unknown) and the guide that grants it. The
 * vendor utils override either getSupportedTypes/getStatus/openGuide or the longer names
 * getSupportedPermissionTypes/getPermissionState/openPermissionGuide; callers use the short ones.
 */
public abstract class BasePermissionUtil {
    public static final ThLogger LOG = new ThLogger("BasePermissionUtil");

    public HashSet<Integer> getSupportedTypes() {
        return getSupportedPermissionTypes();
    }

    public HashSet<Integer> getSupportedPermissionTypes() {
        HashSet<Integer> set = new HashSet<>();
        set.add(1);
        set.add(5);
        set.add(8);
        set.add(9);
        if (AdRegistry.hasExtendedPermission()) {
            set.add(15);
        }
        return set;
    }

    public int getStatus(int permissionType, Context context) {
        return getPermissionState(permissionType, context);
    }

    /** The standard checks; types the base does not know count as granted. */
    public int getPermissionState(int permissionType, Context context) {
        switch (permissionType) {
            case 1:
                return Settings.canDrawOverlays(context) ? 1 : 0;
            case 5:
                return AdRegistry.getNotificationStatus(context);
            case 8:
                return AdRegistry.getUsageStatus(context);
            case 9:
                return AdRegistry.getAccessibilityStatus(context);
            case 15:
                return AdRegistry.getExtendedStatus();
            default:
                return 1;
        }
    }

    public void openGuide(Activity activity, GuideRequest request) {
        openPermissionGuide(activity, request);
    }

    /** Opens the system screen that grants the requested type. */
    public void openPermissionGuide(Activity activity, GuideRequest request) {
        int type = request.getType();
        Intent intent;
        switch (type) {
            case 1:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                break;
            case 5:
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                break;
            case 8:
                intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                break;
            case 9:
                AdRegistry.openSystemAccessibilitySettings(activity);
                return;
            case 15:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:" + activity.getPackageName()));
                    break;
                }
                return;
            default:
                AdRegistry.openPermissionSettings(activity, 0, false);
                return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.error("No screen for permission type " + type, e);
        }
    }
}
