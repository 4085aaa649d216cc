/*
 * Closes the lock pattern setup screen by finishing its activity when the bound view is clicked.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;

public final class ChooseLockPatternCloseListener implements View.OnClickListener {
    public final ChooseLockPatternActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ChooseLockPatternCloseListener(ChooseLockPatternActivity chooseLockPatternActivity) {
        this.activity = chooseLockPatternActivity;
    }
}
