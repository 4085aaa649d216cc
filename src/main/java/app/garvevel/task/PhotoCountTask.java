/*
 * Strips GPS data from the given photos, then reloads and groups the photo library and hands the
 * totals to the presenter's main handler for display.
 */
package app.garvevel.task;

import java.util.ArrayList;

import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;

public final class PhotoCountTask implements Runnable {
    public final GarveVelMainPresenter presenter;
    public final photoprivacycontract.GarveVelView view;
    public final ArrayList items;

    public PhotoCountTask(final GarveVelMainPresenter presenter,
                          final photoprivacycontract.GarveVelView view, final ArrayList items) {
        this.presenter = presenter;
        this.view = view;
        this.items = items;
    }

    @Override
    public void run() {
        GarveVelMainPresenter presenter = this.presenter;
        photoprivacycontract.GarveVelView view = this.view;
        ArrayList items = this.items;
        // count covers every item passed in, whatever the outcome; e.g. 5 items with one failing
        // save give count 5 and match 4.
        final int count = items.size();
        // Number of photos whose GPS data was removed successfully.
        final int match = (int)items.stream().filter(
                        new GpsStripPredicate(view.getContext()))
                .count();
        // Photos are re-read from the manager after the edits, then grouped by month.
        final ArrayList albumItems = GarveVelMainPresenter.groupByMonth(
                presenter.manager.getPhotos());
        presenter.mainHandler.post(
                new PhotoListUpdateTask(presenter, albumItems, count, match));
    }
}
