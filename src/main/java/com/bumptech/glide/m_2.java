package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * One image load being set up: options are added step by step (each returns this builder), and
 * N or O start it into an image view or a target.
 */
public class m_2<T> {
    public RequestBuilder<T> builder;

    public m_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Scales the image to fill the view, cutting off what lies outside. */
    public m_2<T> c() {
        builder = builder.centerCrop();
        return this;
    }

    /** Shown when the load fails. */
    public m_2<T> i(int errorResId) {
        builder = builder.error(errorResId);
        return this;
    }

    /** Loads at this size instead of the target's. */
    public m_2<T> r(int width, int height) {
        builder = builder.override(width, height);
        return this;
    }

    /** Shown while loading. */
    public m_2<T> s(int placeholderResId) {
        builder = builder.placeholder(placeholderResId);
        return this;
    }

    public m_2<T> t(Drawable placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    /** The priority of the load, given by its name (LOW, NORMAL, HIGH, IMMEDIATE). */
    public m_2<T> u(Enum<?> priority) {
        builder = builder.priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** A key that changes when the source changes, so a cached result is not reused. */
    public m_2<T> z(Key signature) {
        builder = builder.signature(signature);
        return this;
    }

    public m_2<T> E(Transformation<Bitmap> transformation) {
        builder = builder.transform(transformation);
        return this;
    }

    @SafeVarargs
    public final m_2<T> G(Transformation<Bitmap>... transformations) {
        builder = builder.transform(transformations);
        return this;
    }

    /** Adds a listener told of the result. */
    public m_2<T> I(RequestListener<T> listener) {
        builder = builder.addListener(listener);
        return this;
    }

    public m_2<T> T(Integer resourceId) {
        builder = builder.load(resourceId);
        return this;
    }

    public m_2<T> V(String path) {
        builder = builder.load(path);
        return this;
    }

    /** Starts the load into the image view. */
    public void N(ImageView view) {
        builder.into(view);
    }

    /**
     * Starts the load into the target; the listener (may be null) hears of the result and the
     * target is called back on the executor. options is this same request.
     */
    public <Y extends Target<T>> Y O(Y target, RequestListener<T> listener, m_2<?> options, Executor executor) {
        return builder.into(target, listener, executor);
    }
}
