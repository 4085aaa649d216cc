/*
 * Closes the PIN setup screen by finishing its activity when the bound view is clicked.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;

public final class ChooseLockPinCloseListener implements View.OnClickListener {
    public final ChooseLockPinActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ChooseLockPinCloseListener(ChooseLockPinActivity chooseLockPinActivity) {
        this.activity = chooseLockPinActivity;
    }
}
