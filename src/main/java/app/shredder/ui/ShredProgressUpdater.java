/*
 * Animator callback that mirrors the animated value onto the shred screen's progress bar and a
 * "done/total" counter.
 */
package app.shredder.ui;

import android.animation.ValueAnimator;

import java.util.Locale;

import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class ShredProgressUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final ShredFileActivity activity;
    public final int scale;
    public final int total;
    
    public ShredProgressUpdater(final ShredFileActivity activity, final int scale, final int total) {
        this.activity = activity;
        this.scale = scale;
        this.total = total;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ShredFileActivity activity = this.activity;
        final int intValue = (Integer)valueAnimator.getAnimatedValue();
        // The value is treated as a percentage of scale and truncated by integer division: scale 7
        // at value 50 shows 3 of total.
        activity.progressText.setText(String.format(Locale.getDefault(), "%d/%d", this.scale * intValue / 100, this.total));
        activity.progressBar.setProgress(intValue, true);
    }
}
