/*
 * Routes a choice from the app lock settings list: choice 101 opens the lock type picker dialog,
 * choice 104 opens the security question screen, and any other choice is ignored. The position
 * argument is not read.
 */
package app.lock.listeners;

import android.content.Intent;

import listitem.DeveloperItem;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

public final class LockSettingsOptionListener implements DeveloperItem.ResultListener {
    public final AppLockSettingsActivity activity;

    @Override
    public final void onResult(int position, int choice) {
        AppLockSettingsActivity activity;
        activity = this.activity;
        if (choice != 101) {
            if (choice != 104) {
                return;
            } else {
                activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
            }
        } else {
            // A new dialog instance is created for each selection and shown under the
            // ChooseLockTypeDialogFragment tag.
            new AppLockSettingsActivity.ChooseLockTypeDialog().showSafely(activity, "ChooseLockTypeDialogFragment");
        }
    }

    public LockSettingsOptionListener(AppLockSettingsActivity appLockSettingsActivity) {
        this.activity = appLockSettingsActivity;
    }
}
