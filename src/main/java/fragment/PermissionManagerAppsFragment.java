package fragment;

import permissions.ui.PermissionFragment;

/** The permission manager's apps tab under the name its main screen uses; see {@link PermissionFragment}. */
public class PermissionManagerAppsFragment extends PermissionFragment {
}
