/*
 * Produces the fade used when a thumbnail finishes loading, by delegating to one shared Glide
 * cross-fade factory.
 */
package imagefactory;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** Fades a loaded video thumbnail in over the placeholder (300 ms cross fade). */
public final class ThumbTransitionFactory implements TransitionFactory<Drawable> {
    /**
     * The factory is built once and reused for every request that uses these options.
     */
    private final DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).build();

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Glide's factory uses the data source and first-resource flag to decide whether to
        // animate at all.
        return crossFade.build(dataSource, isFirstResource);
    }
}
