/*
 * Handles the positive button of the clear-alerts confirm dialog, choosing between deleting every
 * alert and deleting only the selected ones, based on the list adapter's selection.
 */
package app.lock.listeners;

import android.content.DialogInterface;

import contract.BreakInAlertListPresenter;
import mvp.PresenterHolder;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BreakInAlertListActivity.ClearAlertsConfirmDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires the dialog to be hosted by the list activity; any other host throws a
        // ClassCastException here.
        BreakInAlertListActivity activity = (BreakInAlertListActivity) this.dialog.getActivity();
        PresenterHolder<q30.BreakInAlertListPresenterBase> presenterHolder = activity.presenterHolder;
        int size = activity.adapter.selectedAlerts.size();
        int itemCount = activity.adapter.getItemCount();
        // When the selection count equals the item count (for example 5 of 5 selected), the bulk
        // deleteAllAlerts path is taken instead of passing the list.
        if (size == itemCount) {
            presenterHolder.getPresenter().deleteAllAlerts();
        } else {
            presenterHolder.getPresenter().deleteAlerts(activity.adapter.selectedAlerts);
        }
    }

    public BreakInAlertListDeleteConfirmListener(BreakInAlertListActivity.ClearAlertsConfirmDialog clearAlertsConfirmDialog) {
        this.dialog = clearAlertsConfirmDialog;
    }
}
