/*
 * Presenter that builds a controller from the view's context once a view is attached. When asked
 * to show videos, it shows the view's loading state and looks up the given paths on a background
 * thread, handing results to a PreviewResultConsumer.
 */
package ora.lib.videocompress.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import videocompress.MediaLookupTask;
import videocompress.VideoCompressController;

import java.util.ArrayList;

import mvp.PresenterBase;

import app.videocompress.ui2.PreviewResultConsumer;

import videocompress.ui.view.VideoCompressSelectView;
import videocompress.ui.view.VideoCompressView;

public class CompressPreviewPresenter extends PresenterBase<VideoCompressView>
        implements VideoCompressSelectView {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Context context;

    public VideoCompressController model;

    @Override
    public void showVideos(ArrayList pathList) {
        VideoCompressView view = this.view;
        if (view != null) {
            view.showLoading();
        }
        VideoCompressController model = this.model;
        PreviewResultConsumer consumer = new PreviewResultConsumer(this);
        // The model is read before the thread starts, so it is null if this runs after onDropView.
        new Thread(new MediaLookupTask(model, pathList, consumer, 0), "queryVideoWidthId").start();
    }

    @Override
    public void onDropView() {
        context = null;
        model = null;
    }

    @Override
    public void onTakeView(VideoCompressView view) {
        context = view.getContext();
        model = new VideoCompressController(context);
    }

}
