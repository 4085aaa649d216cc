package permission;

/** App-wide entry to the permission registry (the guides and the permission types). */
public final class PermissionManager {
    public static volatile PermissionManager instance;

    public final PermissionRegistry registry = PermissionRegistry.getInstance();
}
