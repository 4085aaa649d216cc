package backupui;

import java.util.ArrayList;

import mvpview.BaseView;

/**
 * View side of the APK backup manager: shows the backed-up APKs (grouped), the result of a delete,
 * and asks for all-files access when the backups cannot be read without it.
 */
public interface BackupView extends BaseView {

    /** Shows the groups of backed-up APKs (an empty view when there are none). */
    void showApkList(ArrayList groups);

    void showDeleteResult(boolean success);

    void requestAllFilesAccess();

    void onStoragePermissionResult(boolean granted);

    /** Same as {@link #showApkList(ArrayList)}. */
    default void setBackupList(ArrayList groups) {
        showApkList(groups);
    }

    /** Same as {@link #showDeleteResult(boolean)}. */
    default void setDeleteResult(boolean success) {
        showDeleteResult(success);
    }
}
