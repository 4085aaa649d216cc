package l90;

import java.util.List;

import mvpview.BaseView;
import permissions.model.PermissionItem;

/** View side of the permission manager's apps tab. */
public interface PermissionManagerAppView extends BaseView {
    /** The installed apps with their sensitive permission counts, most first. */
    void showApps(List<PermissionItem> apps);
}
