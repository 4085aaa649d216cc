package app.videocompress.ui2;

import java.util.ArrayList;

import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;

/**
 * Run by the save task (on its worker thread) once every compressed video was recorded: hands the
 * list and the replace flag to the presenter's main handler, which passes them to the view.
 */
public final class CompressCallback implements Runnable {
    public final VideoCompressingPresenter presenter;
    public final ArrayList items;
    public final boolean isReplace;

    public CompressCallback(VideoCompressingPresenter presenter, ArrayList items, boolean isReplace) {
        this.presenter = presenter;
        this.items = items;
        this.isReplace = isReplace;
    }

    @Override
    public final void run() {
        presenter.handler.post(new ResultRunnable(presenter, items, isReplace));
    }
}
