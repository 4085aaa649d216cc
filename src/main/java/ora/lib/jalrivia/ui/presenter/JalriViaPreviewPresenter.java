/*
 * Presenter for the compression preview: it holds the list of images being previewed and, when the
 * quality changes, tells the view to show a loading state for that image and queues work on the
 * background executor with the presenter, quality and image. attachView only stores the
 * GalleryModel helper built from the view's context.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.core.BackgroundExecutor;

import com.applovin.impl.se_2;

import java.util.List;

import mvpview.BaseView;

import mvp.PresenterBase;

import gallery.GalleryModel;

import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.contract.PreviewPresenterView;
import jalrivia.contract.PreviewView;

public class JalriViaPreviewPresenter extends PresenterBase implements PreviewPresenterView {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<ImageModel> images;
    public GalleryModel helper;

    @Override
    public final void onPreviewChanged(ImageModel imageModel, int quality) {
        PreviewView previewView = (PreviewView) this.view;
        // Nothing is queued when the view is detached or has lost its context.
        if (previewView == null || previewView.getContext() == null) {
            return;
        }
        previewView.showImageLoading(imageModel);
        BackgroundExecutor.executor.execute(new se_2(this, quality, 1, imageModel));
    }

    @Override
    public final void setImages(List<ImageModel> list) {
        this.images = list;
    }

    @Override
    public final List<ImageModel> getImages() {
        return this.images;
    }

    @Override
    public final void attachView(BaseView view) {
        this.helper = GalleryModel.getInstance(((PreviewView) view).getContext());
    }
}
