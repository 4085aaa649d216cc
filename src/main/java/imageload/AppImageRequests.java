package imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g50.ImageRequest;
import imageoptions.ImageRequestOptions;

/**
 * The app's image requests under the name the game booster's boost screen uses: a load request
 * can take extra options (e.g. rounded corners) before it goes into a view.
 */
public class AppImageRequests extends ImageRequest {
    public AppImageRequests(RequestManager manager) {
        super(manager);
    }

    @Override
    public AppImageRequest load(Object model) {
        return new AppImageRequest(p(model).builder);
    }

    /** One load request that takes options. */
    public static class AppImageRequest extends AppGlideRequest {
        public AppImageRequest(RequestBuilder<Drawable> builder) {
            super(builder);
        }

        public AppImageRequest apply(ImageRequestOptions options) {
            builder = builder.apply(options.options);
            return this;
        }
    }
}
