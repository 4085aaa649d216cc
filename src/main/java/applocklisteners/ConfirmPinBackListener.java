/*
 * The PIN screen's twin of the pattern back listener: it keeps the PIN unlock activity and hands
 * each click to its onCancelUnlock.
 */
package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

/** Title-bar click of the unlock screen: leaves without unlocking. */
public final class ConfirmPinBackListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinBackListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCancelUnlock();
    }
}
