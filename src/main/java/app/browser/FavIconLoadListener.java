/*
 * Glide listener for the remote favicon request. A failed load posts a FavIconFallbackLoader with
 * the same placeholder, view and page URL to the main handler. A successful load does nothing
 * here.
 */
package app.browser;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.ImageLoadListener;
import app.imageload.LoadFailure;

public final class FavIconLoadListener implements ImageLoadListener<Drawable> {
    public final ImageView imageView;
    public final String pageUrl;
    public final int placeholder;

    public FavIconLoadListener(int placeholder, ImageView imageView, String pageUrl) {
        this.pageUrl = pageUrl;
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        FavIconLoader.mainHandler.post(new FavIconFallbackLoader(this.placeholder, this.imageView, this.pageUrl));
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
    }
}
