/*
 * Forwards each frame of an integer ValueAnimator to the progress display of the antivirus main
 * screen.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class ScanProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AntivirusMainActivity activity;
    public ScanProgressUpdater(AntivirusMainActivity activity) { this.activity = activity; }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AntivirusMainActivity activity = this.activity;
        // The animated value must be an Integer, as ValueAnimator.ofInt produces; a float animator
        // would throw ClassCastException here.
        activity.updateProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
