package access;

import permission.PermissionProvider;

/** The provider registered under "PermissionAccess": the permission screens' access service. */
public final class PermissionAccessProvider implements PermissionProvider {
}
