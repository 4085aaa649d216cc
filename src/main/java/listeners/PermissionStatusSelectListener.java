/*
 * Applies the chosen status filter to one app's permission list. The dialog closes first, and the
 * list is changed only when the choice differs from the current filterMode.
 */
package listeners;

import android.content.DialogInterface;

import app.notify.special.PermissionDetailAdapter;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

/**
 * The permission status filter of one app's permission screen: item 0 shows all permissions,
 * item 1 only the granted ones.
 */
public final class PermissionStatusSelectListener implements DialogInterface.OnClickListener {
    public final AppPermissionsActivity.PermissionStatusDialog dialog;

    public PermissionStatusSelectListener(AppPermissionsActivity.PermissionStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppPermissionsActivity activity = dialog.getHostActivity();
        dialog.dismissSafely();
        // Picking the filter already in use does nothing: for example, with filterMode 1 and which
        // 1 the list is left as it is.
        if (activity == null || activity.filterMode == which) {
            return;
        }
        activity.filterMode = which;
        PermissionDetailAdapter adapter = activity.adapter;
        // Mode 0 restores the full sourceGroups and redraws the list; any other mode has the
        // adapter rebuild its groups.
        if (which == 0) {
            adapter.setGroups(adapter.sourceGroups, true);
            adapter.notifyDataSetChanged();
        } else {
            adapter.buildGroups();
        }
    }
}
