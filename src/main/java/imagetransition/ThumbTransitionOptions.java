package imagetransition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import imagefactory.ThumbTransitionFactory;

/**
 * Glide transition options of the video thumbnails: the thumbnail fades in. {@link
 * #transitionFactory} names the fade in use; the options apply the same fade from the start.
 */
public final class ThumbTransitionOptions extends TransitionOptions<ThumbTransitionOptions, Drawable> {
    public ThumbTransitionFactory transitionFactory = new ThumbTransitionFactory();

    public ThumbTransitionOptions() {
        transition(transitionFactory);
    }
}
