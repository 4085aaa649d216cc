/*
 * Main-thread step at the start of a compress run: unless the session was cancelled, it moves the
 * presenter to COMPRESSING, stores the total, zeroes the count and then tells the attached view.
 */
package photo.compress;

import compresscontract.CompressingView;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import r90.CompressingView.State;

/** Posted to the main thread when a compress run starts: records the count and tells the screen. */
public final class StartUpdate implements Runnable {
    public final PhotoCompressingPresenter.CompressSession session;
    public final int totalCount;

    public StartUpdate(PhotoCompressingPresenter.CompressSession session, int totalCount) {
        this.session = session;
        this.totalCount = totalCount;
    }

    @Override
    public void run() {
        if (session.cancelled) {
            return;
        }
        PhotoCompressingPresenter presenter = session.presenter;
        presenter.state = State.COMPRESSING;
        presenter.totalCount = totalCount;
        // Zeroed so that a new run never shows the previous run's count before its first progress
        // post.
        presenter.compressedCount = 0;
        CompressingView view = (CompressingView) presenter.view;
        // With no view attached only the presenter state changes.
        if (view != null) {
            view.onCompressStart(totalCount);
        }
    }
}
