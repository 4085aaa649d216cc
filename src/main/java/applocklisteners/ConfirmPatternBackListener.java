/*
 * Holds the pattern unlock activity it was made with and forwards every click to that activity's
 * onCancelUnlock; the clicked view is not looked at.
 */
package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPatternActivity;

/** Title-bar click of the unlock screen: leaves without unlocking. */
public final class ConfirmPatternBackListener implements View.OnClickListener {
    public final ConfirmLockPatternActivity activity;

    public ConfirmPatternBackListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCancelUnlock();
    }
}
