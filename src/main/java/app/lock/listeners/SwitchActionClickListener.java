/*
 * Shares one click class between two screens through a selector int. With 0 it calls
 * switchLockType on the PIN setup screen. Any other value dismisses the usage access dialog of the
 * junk scan screen. The target must have the type its branch casts to.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

public final class SwitchActionClickListener implements View.OnClickListener {
    public final int i;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                ChooseLockPinActivity activity = (ChooseLockPinActivity) target;
                activity.switchLockType();
                break;
            default:
                ScanJunkActivity.UsageAccessDialog usageAccessDialog =
                        (ScanJunkActivity.UsageAccessDialog) target;
                usageAccessDialog.dismissSafely(usageAccessDialog.getActivity());
                break;
        }
    }

    public SwitchActionClickListener(Object target, int i) {
        this.i = i;
        this.target = target;
    }
}
