/*
 * Queries the alerts and marks them read on the calling thread, then posts to the presenter's
 * handler to give the cursor to the view.
 */
package runnables;

import android.database.Cursor;

import contract.BreakInAlertListView;
import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/** Reads the break-in reports (newest first), marks them seen and hands them to the list. */
public final class AlertsLoadRunnable implements Runnable {
    public final BreakInAlertListPresenter presenter;
    public final int kind;

    public AlertsLoadRunnable(BreakInAlertListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Cursor cursor = presenter.overlayHelper.loadAlerts();
        // getCount makes the cursor run its query now, in this runnable, rather than when the view
        // first reads it.
        cursor.getCount();
        presenter.overlayHelper.markAlertsRead();
        presenter.handler.post(() -> {
            BreakInAlertListView view = (BreakInAlertListView) presenter.view;
            if (view != null) {
                view.onAlertsLoaded(cursor);
            } else {
                // With no view bound, nothing else holds the cursor, so it is closed here;
                // otherwise closing it is left to the view.
                cursor.close();
            }
        });
    }
}
