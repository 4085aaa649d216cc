/*
 * Feeds each animated value into the ring view's sweepAngle and invalidates the view so the arc
 * redraws. The animator must produce Float values for the cast to work.
 */
package ui.animation.listeners;

import android.animation.ValueAnimator;

import ora.lib.main.ui.view.InitEngineRingAnimView;

public final class RingAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InitEngineRingAnimView ringAnimView;

    public RingAnimUpdateListener(InitEngineRingAnimView ring) {
        this.ringAnimView = ring;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int INITIAL_VALUE = InitEngineRingAnimView.INITIAL_VALUE;
        this.ringAnimView.sweepAngle = (float) animation.getAnimatedValue();
        this.ringAnimView.invalidate();
    }
}
