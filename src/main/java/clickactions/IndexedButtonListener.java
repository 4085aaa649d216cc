package clickactions;

import android.os.Bundle;
import android.view.View;

import app.usage.manager.AppStorageManager;
import ora.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * Button listener of the app manager screen, chosen by index. Index 4 is the uninstall button: it
 * asks to confirm uninstalling the selected apps, with the space their known sizes free up.
 */
public final class IndexedButtonListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedButtonListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index != 4) {
            return;
        }
        AppManagerActivity activity = (AppManagerActivity) target;
        long freeUpSize = 0;
        for (String packageName : activity.selectedPackages) {
            long size = AppStorageManager.getInstance().getAppSize(packageName);
            if (size > 0) {
                freeUpSize += size;
            }
        }
        Bundle args = new Bundle();
        args.putInt("UNINSTALL_APPS_COUNT", activity.selectedPackages.size());
        args.putLong("FREE_UP_SPACE_SIZE", freeUpSize);
        AppManagerActivity.UninstallConfirmDialogFragment fragment = new AppManagerActivity.UninstallConfirmDialogFragment();
        fragment.setArguments(args);
        fragment.showSafely(activity, "UninstallConfirmDialogFragment");
    }
}
