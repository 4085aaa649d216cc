package permissions.model;

/**
 * Placeholder row of a permission label that no app holds.
 */
public final class EmptyPermissionItem extends PermissionItem {
    public EmptyPermissionItem() {
        super("", "", 0, 0);
    }
}
