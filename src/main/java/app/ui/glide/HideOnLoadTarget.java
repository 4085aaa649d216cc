/*
 * Load callback that hides the given ImageView once its resource is ready. On a load failure it
 * does nothing, so the view keeps its current visibility.
 */
package app.ui.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import requests.LoadCallback;

public final class HideOnLoadTarget implements LoadCallback<Drawable> {
    public final ImageView imageView;

    public HideOnLoadTarget(ImageView imageView2) {
        imageView = imageView2;
    }

    @Override
    public final void onResourceReady(Object obj) {
        // GONE also removes the view from layout, unlike INVISIBLE, so the space it took up is
        // freed.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(GlideException error) {
    }
}
