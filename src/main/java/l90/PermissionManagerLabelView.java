package l90;

import java.util.List;

import mvpview.BaseView;
import permissions.model.PermissionGroup;

/** View side of the permission manager's permissions tab. */
public interface PermissionManagerLabelView extends BaseView {
    /** The permission labels, each with the apps that ask for it. */
    void showLabels(List<PermissionGroup> groups);
}
