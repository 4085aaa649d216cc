/*
 * Receives system animator duration-scale changes and stores each new scale in the owning
 * AnimationHandler, where doFrame divides elapsed frame time by it.
 */
package app.anim;

import android.animation.ValueAnimator;

public final class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.ScaleListenerHolder holder;

    public ScaleChangeListener(AnimationHandler.ScaleListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(float scale) {
        this.holder.owner.durationScale = scale;
    }
}
