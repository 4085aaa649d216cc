/*
 * Fades the action button of VirusPatternUpdateActivity by copying each animated Float from the
 * animator into the button's alpha. The animator must therefore produce float values, or the Float
 * cast fails.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final VirusPatternUpdateActivity activity;

    public VirusPatternAlphaListener(VirusPatternUpdateActivity virusPatternUpdateActivity) {
        this.activity = virusPatternUpdateActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.getClass();
        this.activity.actionButton.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
