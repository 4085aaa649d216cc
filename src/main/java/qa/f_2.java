package qa;

import com.bumptech.glide.request.RequestFutureTarget;

/**
 * A load target that is also a future of the loaded resource (Glide's RequestFutureTarget, under
 * its shrunk name): get() waits for the image.
 */
public class f_2<R> extends RequestFutureTarget<R> {
    public f_2(int width, int height) {
        super(width, height);
    }
}
