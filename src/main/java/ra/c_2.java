package ra;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image load target of a given size (Glide's CustomTarget, under its shrunk names): i gets the
 * loaded resource, d is told when the target is cleared.
 */
public abstract class c_2<T> extends CustomTarget<T> {
    public c_2() {
        super();
    }

    public c_2(int width, int height) {
        super(width, height);
    }

    /** The resource is ready (onResourceReady). */
    public abstract void i(Object resource, sa.b_2 transition);

    /** The target is cleared; the placeholder may be shown (onLoadCleared). */
    public void d(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        i(resource, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        d(placeholder);
    }
}
