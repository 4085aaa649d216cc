/*
 * On each animator frame, copies the animated fraction into the launch screen's percentage label
 * and into its animation view's progress.
 */
package selmemex.ui.listener;

import android.animation.ValueAnimator;

import app.core.ThLogger;

import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

public final class ProgressTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SelmeMexAnimActivity activity;

    public ProgressTextUpdateListener(SelmeMexAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThLogger log = SelmeMexAnimActivity.LOG;
        activity.getClass();
        // The animated value must be a Float or the cast throws; 0.456 gives the text 45 because
        // the int cast truncates rather than rounds.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        activity.percentageText.setText(String.valueOf((int) (100.0f * floatValue)));
        activity.animationView.setProgress(floatValue);
    }
}
