/*
 * Animates the stars of a ShiningStarView from one animated float, setting scale and alpha for
 * each star and redrawing via postInvalidate.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import ora.lib.telsara.ui.view.ShiningStarView;

public final class ShiningStarAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ShiningStarView view;

    public ShiningStarAnimator(ShiningStarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ShiningStarView view = this.view;
        // Neighbouring stars fade in opposite directions.
        boolean first = true;
        for (ShiningStarView.StarParams star : view.stars) {
            if (first) {
                // For values from 0 to 255, scale spans 0 to 1; e.g. 51 gives this star scale 0.8
                // and alpha 204, and the next star scale 0.2 and alpha 51.
                star.scale = 1.0F - (Float) animation.getAnimatedValue() / 255.0F;
                star.alpha = 255.0F - (Float) animation.getAnimatedValue();
            } else {
                star.scale = (Float) animation.getAnimatedValue() / 255.0F;
                star.alpha = (Float) animation.getAnimatedValue();
            }
            first = !first;
        }
        view.postInvalidate();
    }
}
