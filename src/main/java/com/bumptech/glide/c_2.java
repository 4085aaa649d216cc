package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Entry to the image loader: hands out request managers bound to a context or an activity. A
 * request manager starts requests for a source (resource id, uri, file, path, bitmap or any model
 * object that a registered loader knows), which come back as {@link m_2} builders.
 */
public final class c_2 {
    private c_2() {
    }

    /** The retriever of request managers for a context. */
    public static Retriever b(Context context) {
        return new Retriever();
    }

    /** A request manager bound to the context. */
    public static Requests d(Context context) {
        return new imageload.AppImageRequests(Glide.with(context));
    }

    /** A request manager bound to the activity's life. */
    public static Requests f(Activity activity) {
        return b(activity).d(activity);
    }

    /** Hands out request managers, bound to an activity when one is given. */
    public static class Retriever {
        public Requests c(Context context) {
            return new imageload.AppImageRequests(Glide.with(context));
        }

        public Requests d(Activity activity) {
            if (activity instanceof FragmentActivity) {
                return new imageload.AppImageRequests(Glide.with((FragmentActivity) activity));
            }
            return new imageload.AppImageRequests(Glide.with((Context) activity));
        }
    }

    /** Starts load requests; drawables unless e() asks for a bitmap. */
    public static class Requests {
        public final RequestManager manager;

        public Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** A request that decodes to a bitmap. */
        public m_2<Bitmap> e() {
            return new m_2<>(manager.asBitmap());
        }

        public m_2<Drawable> l(Bitmap bitmap) {
            return new m_2<>(manager.load(bitmap));
        }

        public m_2<Drawable> m(Uri uri) {
            return new m_2<>(manager.load(uri));
        }

        public m_2<Drawable> n(File file) {
            return new m_2<>(manager.load(file));
        }

        public m_2<Drawable> o(Integer resourceId) {
            return new m_2<>(manager.load(resourceId));
        }

        public m_2<Drawable> p(Object model) {
            return new m_2<>(manager.load(model));
        }

        public m_2<Drawable> q(String path) {
            return new m_2<>(manager.load(path));
        }
    }
}
