package app.calvovia.internal;

import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import screenshotview.ScreenshotMainView;

public final class ScreenshotMainUpdateTask implements Runnable {
    public final
    ScreenshotMainPresenter presenter;
    public final int index;

    public ScreenshotMainUpdateTask(ScreenshotMainPresenter screenshotMainPresenter, int i) {
        this.presenter = screenshotMainPresenter;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenshotMainPresenter screenshotMainPresenter = this.presenter;
        ScreenshotMainView screenshotMainView = (ScreenshotMainView) screenshotMainPresenter.view;
        // A task that runs after the presenter has lost its view is dropped, so neither the result
        // nor the reload happens.
        if (screenshotMainView == null) {
            return;
        }
        // The result is shown before the list is reloaded.
        screenshotMainView.showCleanSuccessToast(this.index);
        screenshotMainPresenter.loadScreenshots(false);
    }
}
