/*
 * Applies the result of a GPS removal run to the presenter's current view: it shows the grouped
 * photo list, closes the progress dialog and reports the removed-versus-total counts.
 */
package app.garvevel.task;

import java.util.ArrayList;
import java.util.List;

import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;

public final class PhotoListUpdateTask implements Runnable {
    public final GarveVelMainPresenter presenter;
    public final List items;
    public final int totalCount;
    public final int matchedCount;

    public PhotoListUpdateTask(final GarveVelMainPresenter presenter, final ArrayList items,
                        final int totalCount, final int matchedCount) {
        this.presenter = presenter;
        this.items = items;
        this.totalCount = totalCount;
        this.matchedCount = matchedCount;
    }

    @Override
    public void run() {
        // The view is looked up when the task runs, not when it is built; if it is null by then,
        // nothing is shown.
        final photoprivacycontract.GarveVelView view = (photoprivacycontract.GarveVelView) this.presenter.view;
        if (view == null) {
            return;
        }

        view.showLocations(this.items);
        view.dismissProgressDialog();
        view.showRemoveResult(this.totalCount, this.matchedCount);
    }
}
