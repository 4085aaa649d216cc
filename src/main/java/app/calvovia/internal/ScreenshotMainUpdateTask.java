/*
 * Runnable for the screenshot presenter that shows the success toast with the stored count and
 * then calls loadScreenshots with false. It does both only when the presenter still has a view.
 */
package app.calvovia.internal;

import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import screenshotview.ScreenshotMainView;

public final class ScreenshotMainUpdateTask implements Runnable {
    public final
    ScreenshotMainPresenter presenter;
    public final int count;

    public ScreenshotMainUpdateTask(ScreenshotMainPresenter screenshotMainPresenter, int count) {
        this.presenter = screenshotMainPresenter;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenshotMainPresenter screenshotMainPresenter = this.presenter;
        ScreenshotMainView screenshotMainView = (ScreenshotMainView) screenshotMainPresenter.view;
        // A null view means nothing is attached to update, so the reload is skipped as well as the
        // toast.
        if (screenshotMainView == null) {
            return;
        }
        screenshotMainView.showCleanSuccessToast(this.count);
        screenshotMainPresenter.loadScreenshots(false);
    }
}
