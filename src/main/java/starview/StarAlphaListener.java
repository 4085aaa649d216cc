package starview;

import android.animation.ValueAnimator;

import ora.lib.telsara.ui.view.ShiningStarView;

/** Applies the animated alpha (0 to 255) to the stars' paint and redraws them. */
public final class StarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShiningStarView view;

    public StarAlphaListener(ShiningStarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.paint.setAlpha((int) ((Float) animator.getAnimatedValue()).floatValue());
        view.invalidate();
    }
}
