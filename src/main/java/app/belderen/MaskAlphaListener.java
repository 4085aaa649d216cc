/*
 * Copies each animated Integer into the masking view's maskAlpha; unlike the radius listener it
 * does not invalidate the view, so the value shows on the next redraw.
 */
package app.belderen;

import android.animation.ValueAnimator;

import ora.lib.common.ui.view.MaskingView;

public final class MaskAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaskingView view;

    public MaskAlphaListener(MaskingView maskingView) {
        view = maskingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MaskingView maskingView = view;
        maskingView.maskAlpha = (Integer)animation.getAnimatedValue();
    }
}
