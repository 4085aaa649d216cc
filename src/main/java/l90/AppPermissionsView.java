package l90;

import java.util.ArrayList;

import mvpview.BaseView;

/** View side of one app's permission screen. */
public interface AppPermissionsView extends BaseView {
    /**
     * The permissions the app requests: count is how many there are, groups holds two
     * ui.expandable.ExpandableGroup of AppPermissionViewModel, the sensitive ones then the normal
     * ones (a group with none holds one EmptyAppPermissionViewModel).
     */
    void showPermissionGroups(int count, ArrayList groups);
}
