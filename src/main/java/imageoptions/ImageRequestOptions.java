package imageoptions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Options of one image request: the transformations applied to the loaded picture. */
public class ImageRequestOptions {
    public RequestOptions options = new RequestOptions();

    /**
     * Adds a transformation. A required one fails the load for a model it cannot apply to; an
     * optional one is skipped there.
     */
    public ImageRequestOptions transform(Transformation<Bitmap> transformation, boolean required) {
        options = required ? options.transform(transformation) : options.optionalTransform(transformation);
        return this;
    }
}
