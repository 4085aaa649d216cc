package callback;

import backupui.BackupView;
import permission.PermissionHelper;

/** Answer to the storage permission request of the APK backup screen: passed on to the screen. */
public final class StoragePermissionCallback implements PermissionHelper.Callback {
    public final BackupView view;

    public StoragePermissionCallback(BackupView view) {
        this.view = view;
    }

    @Override
    public final void onResult(boolean granted) {
        view.onStoragePermissionResult(granted);
    }
}
