package ui.media;

import android.animation.ValueAnimator;

import ora.lib.common.ui.view.InterstitialRingAnimView;

import app.core.ThLogger;

/**
 * Updates the loading dialog's countdown on each animator frame, treating the animated value as
 * the remaining milliseconds. It shows that value as whole seconds in the text and as a share of
 * totalMillis in the ring's sweep angle. totalMillis must not be zero; the dialog attaches this
 * listener only when its countdown is positive.
 */
public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InterstitialLoadingDialog dialog;
    public final int totalMillis;

    public CountdownUpdateListener(InterstitialLoadingDialog dialog, int totalMillis) {
        this.dialog = dialog;
        this.totalMillis = totalMillis;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThLogger thLogger = InterstitialLoadingDialog.LOG;
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        InterstitialLoadingDialog interstitialLoadingDialog = this.dialog;
        // Integer division plus one: 2500 ms shows "3", 999 ms shows "1".
        interstitialLoadingDialog.countdownText.setText(String.valueOf((intValue / 1000) + 1));
        InterstitialRingAnimView ringAnimView = interstitialLoadingDialog.ringAnimView;
        int i = this.totalMillis;
        // The percentage is truncated before scaling, so the angle moves in whole-percent steps:
        // 2500 of 5000 ms gives 50, then 180 degrees.
        ringAnimView.sweepAngle = ((intValue * 100) / i) * 360 / 100;
        ringAnimView.invalidate();
    }
}
