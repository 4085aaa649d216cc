/*
 * Finishes pattern setup when the done button is clicked: it logs success and hands the activity's
 * chosen pattern to that activity's savePattern method.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;

public final class ChooseLockPatternDoneListener implements View.OnClickListener {
    public final ChooseLockPatternActivity activity;

    @Override
    public final void onClick(View view) {
        ChooseLockPatternActivity.LOGGER.info("Success to set Lock Pattern.");
        this.activity.savePattern(this.activity.chosenPattern);
    }

    public ChooseLockPatternDoneListener(ChooseLockPatternActivity chooseLockPatternActivity) {
        this.activity = chooseLockPatternActivity;
    }
}
