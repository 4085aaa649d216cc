package progress;

import android.animation.ValueAnimator;

import ora.lib.mireria.ui.view.DotProgress;

/** Shows the scan animation's current percentage in the dot progress view. */
public final class DotProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DotProgress dotProgress;

    public DotProgressUpdateListener(DotProgress dotProgress) {
        this.dotProgress = dotProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // While paused the number stays where it was.
        if (dotProgress.paused) {
            return;
        }
        dotProgress.progressText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
