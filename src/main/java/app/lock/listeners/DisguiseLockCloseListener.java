/*
 * Closes the disguise lock screen by finishing its activity when the bound view is clicked.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockCloseListener implements View.OnClickListener {
    public final DisguiseLockActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public DisguiseLockCloseListener(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }
}
