package shredprogress;

import java.util.ArrayList;
import java.util.List;

import app.files.ShredFileTask;
import mvp.PresenterBase;
import ora.lib.quanonex.ui.presenter.ShredFilePresenter;
import quanonex.view.ShredProgressView;

/** Hands the shredder's progress to the shred screen on the main thread. */
public final class ShredProgressUpdate implements Runnable {
    public final PresenterBase presenter;
    public final int total;
    public final int done;
    /** The files that could not be erased so far (shredmodel.ShredResult). */
    public final List results;
    /** True when the run was cancelled. */
    public final boolean cancelled;

    public ShredProgressUpdate(PresenterBase presenter, int total, int done, List results, boolean cancelled) {
        this.presenter = presenter;
        this.total = total;
        this.done = done;
        // A copy: the shredder keeps adding to its own list after this update is posted.
        this.results = new ArrayList(results);
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        if (presenter instanceof ShredFilePresenter) {
            // The shred screen's own update also records the presenter's state and results.
            new ShredFileTask((ShredFilePresenter) presenter, total, done, new ArrayList(results), cancelled).run();
            return;
        }
        Object view = presenter.view;
        if (view instanceof ShredProgressView) {
            ((ShredProgressView) view).updateProgress(done, total, new ArrayList(results), cancelled);
        }
    }
}
