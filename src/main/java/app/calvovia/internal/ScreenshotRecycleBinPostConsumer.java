/*
 * Takes a total and a done value and casts both to Integer, so any other type throws
 * ClassCastException. It then posts a ScreenshotRecycleBinResultTask for the presenter onto the
 * presenter's mainHandler, which moves the result onto that handler's thread.
 */
package app.calvovia.internal;

import java.util.function.BiConsumer;

import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;

public final class ScreenshotRecycleBinPostConsumer implements BiConsumer {
    public final
    ScreenshotRecycleBinPresenter presenter;

    public ScreenshotRecycleBinPostConsumer(ScreenshotRecycleBinPresenter screenshotRecycleBinPresenter) {
        this.presenter = screenshotRecycleBinPresenter;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object total, Object done) {
        this.presenter.mainHandler.post(new ScreenshotRecycleBinResultTask(this.presenter, (Integer) total, (Integer) done));
    }
}
