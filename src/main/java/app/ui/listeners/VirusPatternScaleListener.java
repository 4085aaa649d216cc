/*
 * Scales the ok image of VirusPatternUpdateActivity evenly by applying each animated Float to both
 * its X and Y scale, so the image keeps its aspect ratio; a value of 0.5 draws it at half size
 * along both axes.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final VirusPatternUpdateActivity.AnimatorListener animatorListener;

    public VirusPatternScaleListener(VirusPatternUpdateActivity.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.animatorListener.getClass();
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        VirusPatternUpdateActivity virusPatternUpdateActivity = this.animatorListener.activity;
        virusPatternUpdateActivity.okImage.setScaleX(fFloatValue);
        virusPatternUpdateActivity.okImage.setScaleY(fFloatValue);
    }
}
