/*
 * Applies each animated Float to the alpha of the action button, which is reached through the
 * AnimatorListener's activity, so the fade follows the animator frame by frame. An animator that
 * produces ints would fail the Float cast.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final VirusPatternUpdateActivity.AnimatorListener animatorListener;

    public VirusPatternFadeListener(VirusPatternUpdateActivity.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.animatorListener.getClass();
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.animatorListener.activity.actionButton.setAlpha(fFloatValue);
    }
}
