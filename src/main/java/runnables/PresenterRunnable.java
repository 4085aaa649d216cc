package runnables;

import fenbevex.task.LoadImagesTask;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;

/** Presenter work run on a background thread, chosen by kind. */
public final class PresenterRunnable implements Runnable {
    public final Object presenter;
    public final int kind;

    public PresenterRunnable(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // Reloads the swipe cleaner's albums without showing the loading state. A load
                // that is already running delivers the fresh list itself.
                FenbeVexMainPresenter mainPresenter = (FenbeVexMainPresenter) presenter;
                if (mainPresenter.loading) {
                    return;
                }
                // A start time of 0 posts the result without the minimum loading delay.
                new LoadImagesTask(mainPresenter, 0L).run();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
