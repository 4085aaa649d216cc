package app.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.imageload.LoadFailure;

/**
 * Told how an image load ended: the image, or why it failed. Returning from either lets the image
 * loader go on as usual (show the image, or the error drawable).
 */
public interface ImageLoadListener<T> extends RequestListener<T> {
    void onLoadFailed(LoadFailure loadFailure);

    void onResourceReady(T resource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(new LoadFailure(e));
        return false;
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
