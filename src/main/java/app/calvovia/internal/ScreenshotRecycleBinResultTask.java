/*
 * Passes a progress count from the delete work to the presenter's view; the view is read only when
 * the task runs.
 */
package app.calvovia.internal;

import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;
import screenshotcontract.ScreenshotRecycleBinView;

/** Shows on the main thread how many recycled screenshots have been deleted so far. */
public final class ScreenshotRecycleBinResultTask implements Runnable {
    public final ScreenshotRecycleBinPresenter presenter;
    public final Integer total;
    public final Integer done;

    public ScreenshotRecycleBinResultTask(ScreenshotRecycleBinPresenter presenter, Integer total, Integer done) {
        this.presenter = presenter;
        this.total = total;
        this.done = done;
    }

    @Override
    public void run() {
        ScreenshotRecycleBinView view = (ScreenshotRecycleBinView) presenter.view;
        // A null view leaves no screen to update, so the count is dropped; only done reaches the
        // view.
        if (view != null) {
            view.updateDeleteProgress(done);
        }
    }
}
