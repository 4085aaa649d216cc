/*
 * Copies each animation frame's value into the progress frame view and refreshes it, so the view
 * tracks the animator.
 */
package app.videocompress.anim;

import android.animation.ValueAnimator;

import ora.lib.videocompress.ui.view.ProgressFrameView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressFrameView view;

    public ProgressUpdateListener(ProgressFrameView progressFrameView) {
        this.view =progressFrameView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or the cast
        // fails.
        this.view.progress = (Float) animator.getAnimatedValue();
        this.view.refresh();
    }
}
