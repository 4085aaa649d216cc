package app.calvovia.internal;

import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import screenshotview.ScreenshotMainView;

public final class ScreenshotMainResultTask implements Runnable {
    public final
    ScreenshotMainPresenter presenter;
    public final Integer requiredValue;
    public final Integer resultValue;

    public ScreenshotMainResultTask(ScreenshotMainPresenter screenshotMainPresenter, Integer num, Integer num2) {
        this.presenter = screenshotMainPresenter;
        this.requiredValue = num;
        this.resultValue = num2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Skipped entirely when the presenter currently has no view.
        ScreenshotMainView screenshotMainView = (ScreenshotMainView) this.presenter.view;
        if (screenshotMainView == null) {
            return;
        }
        Integer num = this.requiredValue;
        Integer num2 = this.resultValue;
        // Fails fast when the first value is null
        num.intValue();
        // Only the second value reaches the view and it is passed as is, so it may be null here.
        screenshotMainView.updateCleanProgress(num2);
    }
}
