package activityactions;

import android.os.Bundle;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * Click listener of the app manager screen, chosen by index. Index 3 is the backup button: it
 * asks for confirmation to back up the selected apps; the confirm button starts the backup.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        AppManagerActivity activity = (AppManagerActivity) target;
        Bundle args = new Bundle();
        args.putInt("BACKUP_APPS_COUNT", activity.selectedPackages == null ? 0 : activity.selectedPackages.size());
        AppManagerActivity.BackupConfirmDialogFragment fragment = new AppManagerActivity.BackupConfirmDialogFragment();
        fragment.setArguments(args);
        fragment.showSafely(activity, "BackupConfirmDialogFragment");
    }
}
