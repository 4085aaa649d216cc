/*
 * Clears all reports through the presenter's overlay helper, then posts to the presenter's handler
 * so the list view, if still there, shows them gone.
 */
package workers;

import contract.BreakInAlertListView;
import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/** Deletes every break-in report and its photo, then empties the list. */
public final class AlertsClearRunnable implements Runnable {
    public final BreakInAlertListPresenter presenter;

    public AlertsClearRunnable(BreakInAlertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.overlayHelper.clearAlerts();
        presenter.handler.post(() -> {
            // The view is read when the posted step runs, since it may be gone by then.
            BreakInAlertListView view = (BreakInAlertListView) presenter.view;
            if (view != null) {
                view.onAlertsCleared();
            }
        });
    }
}
