/*
 * Receives a video list and hands it to the view by posting a kind-0 DispatchRunnable, which calls
 * showVideos, onto the presenter's handler. The view is read when the list arrives and is captured
 * in the runnable. Nothing is posted if no view is attached at that moment.
 */
package app.videocompress.ui2;

import java.text.SimpleDateFormat;
import java.util.List;

import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;

import videocompress.ui.view.VideoCompressMainView;

import app.function.Consumer2;

public final class CompressingResultConsumer implements Consumer2 {
    public final VideoCompressingPresenter presenter;

    public CompressingResultConsumer(VideoCompressingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        SimpleDateFormat simpleDateFormat = VideoCompressingPresenter.DATE_FORMAT;
        VideoCompressingPresenter presenter = this.presenter;
        VideoCompressMainView videoCompressMainView = presenter.view;
        if (videoCompressMainView != null) {
            presenter.handler.post(new DispatchRunnable(0, videoCompressMainView, list));
        }
    }
}
