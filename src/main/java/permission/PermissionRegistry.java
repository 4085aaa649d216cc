package permission;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

import app.permission.DefaultPermissionUtil;
import app.permission.HuaweiPermissionHelper;
import app.permission.MiuiPermissionHelper;
import app.permission.OnePlusPermissionUtil;
import app.permission.OppoPermissionUtil;
import app.permission.SamsungPermissionUtil;
import app.permission.VivoPermissionUtil;
import launcher.ScreenLauncher;

/**
 * App-wide registry of the permission features: the providers registered by key at the app start,
 * the options of the permission screens (set once, by the app start) and the table of permission
 * types this device supports.
 */
public final class PermissionRegistry {
    private static volatile PermissionRegistry instance;

    public final HashMap<String, PermissionProvider> providers = new HashMap<>();
    public ScreenLauncher.Options options;

    public static PermissionRegistry getInstance() {
        if (instance == null) {
            synchronized (PermissionRegistry.class) {
                if (instance == null) {
                    instance = new PermissionRegistry();
                }
            }
        }
        return instance;
    }

    /** The permission types of this device, as the permission util of the phone's maker knows them. */
    public static PermissionTypeTable getTypeTable() {
        switch (Build.MANUFACTURER.toLowerCase(Locale.ROOT)) {
            case "huawei":
                return new PermissionTypeTable(new HuaweiPermissionHelper());
            case "xiaomi":
                return new PermissionTypeTable(new MiuiPermissionHelper());
            case "oppo":
                return new PermissionTypeTable(new OppoPermissionUtil());
            case "vivo":
                return new PermissionTypeTable(new VivoPermissionUtil());
            case "oneplus":
                return new PermissionTypeTable(new OnePlusPermissionUtil());
            case "samsung":
                return new PermissionTypeTable(new SamsungPermissionUtil());
            default:
                return new PermissionTypeTable(new DefaultPermissionUtil());
        }
    }
}
