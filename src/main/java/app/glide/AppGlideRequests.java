package app.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;

/** The app's image requests: load a model (an app's icon, a file) into a view. */
public class AppGlideRequests extends c_2.Requests {
    public AppGlideRequests(RequestManager manager) {
        super(manager);
    }

    public AppGlideRequest load(Object model) {
        return new AppGlideRequest(p(model).builder);
    }

    /** One load request. */
    public static class AppGlideRequest extends m_2<Drawable> {
        public AppGlideRequest(RequestBuilder<Drawable> builder) {
            super(builder);
        }

        /** The picture shown while loading and when the load fails. */
        public AppGlideRequest defaultImage(int resId) {
            s(resId);
            i(resId);
            return this;
        }

        public void into(ImageView view) {
            N(view);
        }
    }
}
