/*
 * Drives a GraffitiView from a float animator: each frame sets the phase, scales the stroke width
 * between two bounds and requests a redraw.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import ora.lib.telsara.ui.view.GraffitiView;

public final class GraffitiStrokeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final GraffitiView view;
    public final float startWidth;
    public final float endWidth;

    public GraffitiStrokeAnimator(GraffitiView view, float startWidth, float endWidth) {
        this.view = view;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        view.setPhase(value);
        // Stroke width follows the animated phase from start to end width.
        view.paint.setStrokeWidth(this.startWidth + value * (this.endWidth - this.startWidth));
        view.invalidate();
    }
}
