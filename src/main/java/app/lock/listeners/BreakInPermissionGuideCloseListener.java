/*
 * Dismisses the break-in alert permission guide: a click on the bound view finishes the guide
 * activity.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;

public final class BreakInPermissionGuideCloseListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public BreakInPermissionGuideCloseListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }
}
