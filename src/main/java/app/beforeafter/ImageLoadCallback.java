package app.beforeafter;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * Hands the two decoded images to the compare view on the main thread. It is the image view's
 * pending load (renderTask) from creation on; a reset in between drops the result.
 */
public final class ImageLoadCallback {

    /** Told when the comparison is on screen, or could not be loaded. */
    public interface Listener {
        void onImagesLoaded(boolean success);
    }

    public final BeforeAfterCompareView compareView;
    public final Listener listener;

    public ImageLoadCallback(BeforeAfterCompareView compareView, Listener listener) {
        this.compareView = compareView;
        this.listener = listener;
        compareView.imageView.renderTask = this;
    }

    public void onLoaded(BigImageBeforeAfterSource before, BigImageBeforeAfterSource after, boolean success) {
        BeforeAfterImageView imageView = this.compareView.imageView;
        if (imageView.renderTask != this) {
            // Replaced or reset while decoding: these images are no longer wanted.
            recycle(before);
            recycle(after);
            return;
        }
        imageView.renderTask = null;
        if (success) {
            synchronized (imageView.lock) {
                imageView.beforeRenderer = before;
                imageView.afterRenderer = after;
            }
            imageView.imageSize = new BeforeAfterImageView.Size(before.originalWidth, before.originalHeight);
            before.updateViewBounds(imageView.viewBounds);
            after.updateViewBounds(imageView.viewBounds);
            imageView.needsRender = true;
            imageView.requestRedraw();
        } else {
            recycle(before);
            recycle(after);
        }
        if (this.listener != null) {
            this.listener.onImagesLoaded(success);
        }
    }

    private static void recycle(BigImageBeforeAfterSource source) {
        if (source.thumbnail != null) {
            source.thumbnail.recycle();
            source.thumbnail = null;
        }
        source.sampleBitmap = null;
        source.released = true;
    }
}
