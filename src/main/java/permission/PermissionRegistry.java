package permission;

import java.util.HashMap;

import app.permission.DefaultPermissionUtil;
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

    /** The permission types of this device, as the standard permission util knows them. */
    public static PermissionTypeTable getTypeTable() {
        return new PermissionTypeTable(new DefaultPermissionUtil());
    }
}
