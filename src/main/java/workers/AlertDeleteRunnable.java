/*
 * Deletes one break-in report through the presenter's overlay helper, reloads the reports and
 * posts the new cursor to the presenter's handler, which passes it with the removed position to
 * the list view.
 */
package workers;

import android.database.Cursor;

import contract.BreakInAlertListView;
import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/** Deletes one break-in report and its photo, then hands the list the reports left. */
public final class AlertDeleteRunnable implements Runnable {
    public final BreakInAlertListPresenter presenter;
    public final long id;
    public final String photoPath;
    public final int position;

    public AlertDeleteRunnable(BreakInAlertListPresenter presenter, long id, String photoPath, int position) {
        this.presenter = presenter;
        this.id = id;
        this.photoPath = photoPath;
        this.position = position;
    }

    @Override
    public void run() {
        presenter.overlayHelper.deleteAlert(id, photoPath);
        Cursor cursor = presenter.overlayHelper.loadAlerts();
        // Counting makes the cursor run its query now, on this thread, rather than on the
        // handler's thread.
        cursor.getCount();
        presenter.handler.post(() -> {
            BreakInAlertListView view = (BreakInAlertListView) presenter.view;
            if (view != null) {
                view.onAlertRemoved(cursor, position);
            } else {
                // No view takes the cursor, so it is closed here.
                cursor.close();
            }
        });
    }
}
