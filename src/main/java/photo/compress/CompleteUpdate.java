package photo.compress;

import compresscontract.CompressingView;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import r90.CompressingView.State;

/** Posted to the main thread at the end of a compress run with the sizes before and after. */
public final class CompleteUpdate implements Runnable {
    public final PhotoCompressingPresenter.CompressSession session;
    public final int totalCount;
    public final int processed;
    public final long totalSize;
    public final long compressedSize;

    public CompleteUpdate(PhotoCompressingPresenter.CompressSession session, int totalCount, int processed,
                          long totalSize, long compressedSize) {
        this.session = session;
        this.totalCount = totalCount;
        this.processed = processed;
        this.totalSize = totalSize;
        this.compressedSize = compressedSize;
    }

    @Override
    public void run() {
        // A stopped run ends with the screen that stopped it; nothing is reported.
        if (session.cancelled) {
            return;
        }
        PhotoCompressingPresenter presenter = session.presenter;
        presenter.state = State.FINISHED;
        presenter.compressedCount = processed;
        CompressingView view = (CompressingView) presenter.view;
        if (view != null) {
            view.onCompressFinished(totalCount, processed, totalSize, compressedSize);
        }
    }
}
