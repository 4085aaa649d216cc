/*
 * Copies each animated value into the landing progress bar's progress and invalidates the bar so
 * it redraws at the new value.
 */
package ui.animation.listeners;

import android.animation.ValueAnimator;

import ora.lib.main.ui.view.LandingProgressBar;

public final class LandingProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LandingProgressBar landingProgressBar;

    public LandingProgressUpdateListener(LandingProgressBar landing) {
        this.landingProgressBar = landing;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int DEFAULT_VALUE = LandingProgressBar.DEFAULT_VALUE;
        // The cast unboxes a Float, so the animator must be float-valued, as ValueAnimator.ofFloat
        // is.
        this.landingProgressBar.progress = (float) valueAnimator.getAnimatedValue();
        this.landingProgressBar.invalidate();
    }
}
