package app.calvovia.internal;

import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import screenshotview.ScreenshotMainView;

public final class ScreenshotMainResultTask implements Runnable {
    public final
    ScreenshotMainPresenter presenter;
    public final Integer total;
    public final Integer done;

    public ScreenshotMainResultTask(ScreenshotMainPresenter screenshotMainPresenter, Integer total, Integer done) {
        this.presenter = screenshotMainPresenter;
        this.total = total;
        this.done = done;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Skipped entirely when the presenter currently has no view.
        ScreenshotMainView screenshotMainView = (ScreenshotMainView) this.presenter.view;
        if (screenshotMainView == null) {
            return;
        }
        Integer total = this.total;
        Integer done = this.done;
        // Fails fast when the total is null
        total.intValue();
        // Only the done count reaches the view and it is passed as is, so it may be null here.
        screenshotMainView.updateCleanProgress(done);
    }
}
