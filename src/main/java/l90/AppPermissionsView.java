package l90;

import java.util.ArrayList;

import mvpview.BaseView;
import permissioninfo.AppPermissionInfo;

/** View side of one app's permission screen. */
public interface AppPermissionsView extends BaseView {
    /** The permissions the app requests, each with whether it is granted. */
    void showPermissions(ArrayList<AppPermissionInfo> permissions);
}
