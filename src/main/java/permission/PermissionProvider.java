package permission;

/** A service that the permission screens reach by its key in {@link PermissionRegistry#providers}. */
public interface PermissionProvider {
}
