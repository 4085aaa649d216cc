package permissions.model;

import java.util.List;

import ui.expandable.ExpandableGroup;

/**
 * A permission label (labelType: 0 activity recognition, 1 body sensors, 2 calendar, ...) with the
 * apps that hold it.
 */
public final class PermissionGroup extends ExpandableGroup<PermissionItem> {
    public final int labelType;

    public PermissionGroup(String title, List<PermissionItem> items, int labelType) {
        super(title, items);
        this.labelType = labelType;
    }
}
