/*
 * On each frame, copies the animated value into the view's animationProgress and invalidates the
 * view so the next draw uses it.
 */
package app.browser.callback;

import android.animation.ValueAnimator;

import ora.lib.oblebex.ui.view.NewTabAnimationView;

/**
 * Updates animation progress to the view
 */
public final class NewTabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NewTabAnimationView animationView;

    public NewTabAnimationUpdateListener(NewTabAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultDuration = NewTabAnimationView.DEFAULT_DURATION;
        NewTabAnimationView animationView = this.animationView;
        animationView.getClass();
        // The animator must produce Float values, for example from ValueAnimator.ofFloat. An int
        // animator would make this cast throw ClassCastException.
        animationView.animationProgress = (Float) valueAnimator.getAnimatedValue();
        animationView.invalidate();
    }
}
