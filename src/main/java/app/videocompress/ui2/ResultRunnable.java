/*
 * Reports compression progress to the compressing view as the size of the item list together with
 * a flag.
 */
package app.videocompress.ui2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;

import videocompress.ui.view.VideoCompressMainView;

public final class ResultRunnable implements Runnable {
    public final VideoCompressingPresenter presenter;
    public final ArrayList items;
    public final boolean flag;

    public ResultRunnable(VideoCompressingPresenter presenter, ArrayList items, boolean flag) {
        this.presenter = presenter;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SimpleDateFormat simpleDateFormat = VideoCompressingPresenter.DATE_FORMAT;
        // The view is read when the runnable runs, not when it is built, so a view detached in
        // between gets no update.
        VideoCompressMainView videoCompressMainView = this.presenter.view;
        if (videoCompressMainView != null) {
            videoCompressMainView.updateProgress(this.items.size(), this.flag);
        }
    }
}
