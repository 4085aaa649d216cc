/*
 * Main-thread step run after each image: unless the session was cancelled, it records the
 * processed count on the presenter and passes the total and processed counts to the attached view.
 */
package photo.compress;

import compresscontract.CompressingView;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;

/** Posted to the main thread after each image of a compress run. */
public final class ProgressUpdate implements Runnable {
    public final PhotoCompressingPresenter.CompressSession session;
    public final int totalCount;
    public final int processed;

    public ProgressUpdate(PhotoCompressingPresenter.CompressSession session, int totalCount, int processed) {
        this.session = session;
        this.totalCount = totalCount;
        this.processed = processed;
    }

    @Override
    public void run() {
        // A cancelled session leaves the presenter untouched, so late posts from a stopped run
        // change nothing.
        if (session.cancelled) {
            return;
        }
        PhotoCompressingPresenter presenter = session.presenter;
        presenter.compressedCount = processed;
        CompressingView view = (CompressingView) presenter.view;
        // With no view attached the count is only kept on the presenter.
        if (view != null) {
            view.onCompressProgress(totalCount, processed);
        }
    }
}
