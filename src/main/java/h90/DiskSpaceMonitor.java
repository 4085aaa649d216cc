package h90;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import permissioninfo.AppPermissionInfo;
import permissions.model.PermissionGroup;
import permissions.model.PermissionItem;

/**
 * The permission manager's shared state: one per process, bound to the application context. It reads
 * from the package manager the permissions that each installed app requests and groups the sensitive
 * ones by label (labelType 0 activity recognition ... 10 SMS, as the label list shows them).
 */
public final class DiskSpaceMonitor {
    private static volatile DiskSpaceMonitor instance;

    /** The permissions of each label, indexed by labelType. */
    public static final String[][] LABEL_PERMISSIONS = {
            {"android.permission.ACTIVITY_RECOGNITION"},
            {"android.permission.BODY_SENSORS", "android.permission.BODY_SENSORS_BACKGROUND"},
            {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"},
            {"android.permission.CAMERA"},
            {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"},
            {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION"},
            {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.CALL_PHONE",
                    "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CALL_LOG",
                    "android.permission.WRITE_CALL_LOG", "android.permission.ADD_VOICEMAIL", "android.permission.USE_SIP",
                    "android.permission.PROCESS_OUTGOING_CALLS"},
            {"android.permission.QUERY_ALL_PACKAGES"},
            {"android.permission.RECEIVE_BOOT_COMPLETED"},
            {"android.permission.RECORD_AUDIO"},
            {"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
                    "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"},
    };

    private static final int[] LABEL_TITLES = {
            R.string.permission_label_activity_recognition, R.string.permission_label_body_sensors,
            R.string.permission_label_calendar, R.string.permission_label_camera, R.string.permission_label_contacts,
            R.string.permission_label_location, R.string.permission_label_phone,
            R.string.permission_label_query_all_packages, R.string.permission_label_reboot,
            R.string.permission_label_record_audio, R.string.permission_label_sms,
    };

    public final Context context;

    private DiskSpaceMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DiskSpaceMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskSpaceMonitor.class) {
                if (instance == null) {
                    instance = new DiskSpaceMonitor(context);
                }
            }
        }
        return instance;
    }

    /** The label of a permission, or -1 when it is not a sensitive one. */
    public static int labelOf(String permission) {
        for (int label = 0; label < LABEL_PERMISSIONS.length; label++) {
            for (String p : LABEL_PERMISSIONS[label]) {
                if (p.equals(permission)) {
                    return label;
                }
            }
        }
        return -1;
    }

    /** Installed apps other than this one and the system's own, with their requested permissions. */
    private List<PackageInfo> installedApps() {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                continue;
            }
            result.add(info);
        }
        return result;
    }

    private String appName(PackageInfo info) {
        CharSequence label = info.applicationInfo.loadLabel(context.getPackageManager());
        return label != null ? label.toString() : info.packageName;
    }

    /** The sensitive labels (each once) among the permissions an app requests. */
    private static List<Integer> labelsOf(PackageInfo info) {
        List<Integer> labels = new ArrayList<>();
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                int label = labelOf(permission);
                if (label >= 0 && !labels.contains(label)) {
                    labels.add(label);
                }
            }
        }
        return labels;
    }

    /**
     * Every app with the number of sensitive labels it asks for; sensitiveLevel is 0 for none, 1 for
     * up to three, 2 for more. Apps asking the most come first.
     */
    public List<PermissionItem> loadApps() {
        List<PermissionItem> items = new ArrayList<>();
        for (PackageInfo info : installedApps()) {
            int count = labelsOf(info).size();
            int level = count == 0 ? 0 : (count <= 3 ? 1 : 2);
            items.add(new PermissionItem(info.packageName, appName(info), count, level));
        }
        Collections.sort(items, (a, b) -> {
            if (a.sensitiveCount != b.sensitiveCount) {
                return b.sensitiveCount - a.sensitiveCount;
            }
            return a.appName.compareToIgnoreCase(b.appName);
        });
        return items;
    }

    /** The labels in labelType order, each with the apps that ask for it; labels no app asks for are left out. */
    public List<PermissionGroup> loadPermissionGroups() {
        List<List<PermissionItem>> byLabel = new ArrayList<>();
        for (int i = 0; i < LABEL_PERMISSIONS.length; i++) {
            byLabel.add(new ArrayList<>());
        }
        for (PackageInfo info : installedApps()) {
            List<Integer> labels = labelsOf(info);
            int count = labels.size();
            int level = count == 0 ? 0 : (count <= 3 ? 1 : 2);
            PermissionItem item = new PermissionItem(info.packageName, appName(info), count, level);
            for (int label : labels) {
                byLabel.get(label).add(item);
            }
        }
        List<PermissionGroup> groups = new ArrayList<>();
        for (int label = 0; label < byLabel.size(); label++) {
            List<PermissionItem> apps = byLabel.get(label);
            if (!apps.isEmpty()) {
                groups.add(new PermissionGroup(context.getString(LABEL_TITLES[label]), apps, label));
            }
        }
        return groups;
    }

    /** The permissions one app requests, each with whether it is granted; empty when the app is gone. */
    public ArrayList<AppPermissionInfo> loadAppPermissions(String packageName) {
        ArrayList<AppPermissionInfo> result = new ArrayList<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return result;
        }
        if (info.requestedPermissions == null) {
            return result;
        }
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            boolean granted = info.requestedPermissionsFlags != null && i < info.requestedPermissionsFlags.length
                    && (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
            result.add(new AppPermissionInfo(info.requestedPermissions[i], granted));
        }
        return result;
    }
}
