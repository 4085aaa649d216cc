/*
 * Copies each animated Float into the masking view's maskRadius and invalidates the view, so it
 * redraws with the new radius on every frame.
 */
package app.belderen;

import android.animation.ValueAnimator;

import ora.lib.common.ui.view.MaskingView;

public final class MaskRadiusListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaskingView view;

    public MaskRadiusListener(MaskingView maskingView) {
        this.view = maskingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MaskingView maskingView = this.view;
        maskingView.maskRadius = (Float) animation.getAnimatedValue();
        maskingView.invalidate();
    }
}
