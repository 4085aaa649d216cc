/*
 * Closes the screen that lists break-in alerts after unlock: a click on the bound view finishes
 * that activity.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsAfterUnlockCloseListener implements View.OnClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public BreakInAlertsAfterUnlockCloseListener(BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity) {
        this.activity = breakInAlertsAfterUnlockActivity;
    }
}
