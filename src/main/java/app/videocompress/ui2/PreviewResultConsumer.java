/*
 * Receives the result list for the compress preview and posts an IndexedTask, built from 3, the
 * view and the list, onto the presenter's handler. The view is read when the list arrives, and
 * nothing is posted if it is null.
 */
package app.videocompress.ui2;

import java.util.List;

import app.function.Consumer2;

import ora.lib.videocompress.ui.presenter.CompressPreviewPresenter;

import tasks.IndexedTask;

import videocompress.ui.view.VideoCompressView;

public final class PreviewResultConsumer implements Consumer2 {
    public final CompressPreviewPresenter presenter;

    public PreviewResultConsumer(CompressPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        CompressPreviewPresenter presenter = this.presenter;
        VideoCompressView videoCompressView = presenter.view;
        if (videoCompressView != null) {
            presenter.handler.post(new IndexedTask(3, videoCompressView, list));
        }
    }
}
