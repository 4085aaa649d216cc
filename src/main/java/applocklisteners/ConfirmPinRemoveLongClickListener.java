/*
 * Long-press companion of the PIN backspace: it empties the activity's passwordEntry in one step.
 */
package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

/** A long press on delete clears the whole PIN entry. */
public final class ConfirmPinRemoveLongClickListener implements View.OnLongClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinRemoveLongClickListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.passwordEntry.setText("");
        // Returning true consumes the long press, so no ordinary click follows to delete again.
        return true;
    }
}
