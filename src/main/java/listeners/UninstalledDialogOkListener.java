package listeners;

import android.content.DialogInterface;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

/** OK of the "app uninstalled" dialog of one app's permission screen: the screen closes. */
public final class UninstalledDialogOkListener implements DialogInterface.OnClickListener {
    public final AppPermissionsActivity.AppUninstalledDialog dialog;

    public UninstalledDialogOkListener(AppPermissionsActivity.AppUninstalledDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AppPermissionsActivity activity = dialog.getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
