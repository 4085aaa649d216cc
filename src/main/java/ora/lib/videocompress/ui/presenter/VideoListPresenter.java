/*
 * Presenter that builds a controller from the view's context once a view is attached.
 * dismissDialog then shows the view's progress state and queries videos on a background thread,
 * passing the results to a VideoListConsumer. onDropView clears the context and controller.
 */
package ora.lib.videocompress.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import videocompress.VideoCompressController;
import videocompress.VideoQueryTask;

import mvp.PresenterBase;

import app.videocompress.ui2.VideoListConsumer;

import videocompress.ui.view.VideoCompressBaseView;
import videocompress.ui.view.VideoCompressingView;

public class VideoListPresenter extends PresenterBase<VideoCompressingView>
        implements VideoCompressBaseView {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Context context;

    public VideoCompressController controller;

    @Override
    public void dismissDialog() {
        VideoCompressingView compressBaseView = view;
        if (compressBaseView != null) {
            compressBaseView.showProgress();
        }
        VideoCompressController controller = this.controller;
        VideoListConsumer consumer = new VideoListConsumer(this);
        // The controller is read before the thread starts, so it is null if this runs after
        // onDropView.
        new Thread(new VideoQueryTask(0, controller, consumer), "queryVideoInAlbum").start();
    }

    @Override
    public void onDropView() {
        context = null;
        controller = null;
    }

    @Override
    public void onTakeView(VideoCompressingView view) {
        context = view.getContext();
        controller = new VideoCompressController(context);
    }

}
