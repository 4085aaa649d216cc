package permission;

import java.util.HashSet;

import permissioncore.BasePermissionUtil;

/**
 * The permission types of this device (1 overlay, 5 notification access, 8 usage access,
 * 9 accessibility, 15 exact alarms), as the device's permission util knows them.
 */
public final class PermissionTypeTable {
    public final BasePermissionUtil util;

    public PermissionTypeTable(BasePermissionUtil util) {
        this.util = util;
    }

    public HashSet<Integer> getSupportedTypes() {
        return util.getSupportedTypes();
    }

    /** The name of the permission of a type, or null for a type it does not know. */
    public String getPermission(Integer type) {
        switch (type) {
            case 1:
                return "overlay";
            case 5:
                return "notification_access";
            case 8:
                return "usage_access";
            case 9:
                return "accessibility";
            case 15:
                return "exact_alarm";
            default:
                return null;
        }
    }
}
