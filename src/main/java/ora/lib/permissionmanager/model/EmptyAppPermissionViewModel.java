package ora.lib.permissionmanager.model;

/**
 * Placeholder row of a permission group that has no permission to show: carries only the text
 * that says so, and which group (sensitive or normal) it stands in.
 */
public class EmptyAppPermissionViewModel extends AppPermissionViewModel {
    public final boolean sensitive;

    public EmptyAppPermissionViewModel(String comment, boolean sensitive) {
        super(null, null, null);
        this.comment = comment;
        this.sensitive = sensitive;
    }

    @Override
    public boolean isSensitive() {
        return sensitive;
    }
}
