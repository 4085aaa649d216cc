/*
 * Receives a list for the video list screen and posts a runnable, built from 2, the view and the
 * list, onto the presenter's handler. The view is read when the list arrives, and nothing is
 * posted if it is null.
 */
package app.videocompress.ui2;

import app.tasks.HuaweiBootAppRunnable;

import java.util.List;

import ora.lib.videocompress.ui.presenter.VideoListPresenter;

import videocompress.ui.view.VideoCompressingView;

import app.function.Consumer2;

public final class VideoListConsumer implements Consumer2 {
    public final VideoListPresenter presenter;

    public VideoListConsumer(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        VideoListPresenter presenter = this.presenter;
        VideoCompressingView videoCompressingView = presenter.view;
        if (videoCompressingView != null) {
            presenter.handler.post(new HuaweiBootAppRunnable(2, videoCompressingView, list));
        }
    }
}
