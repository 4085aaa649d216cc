/*
 * Per-frame handler for an integer ValueAnimator. It sets the result summary view's height and, in
 * step with the animation fraction, moves and shrinks the OK icon. The same two LayoutParams
 * objects are changed on every frame and reapplied with setLayoutParams, so each change triggers a
 * new layout.
 */
package app.videocompress.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ThumbnailAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoCompressingActivity activity;
    public final ConstraintLayout.LayoutParams thumbParams;
    public final float startRatio;
    public final ViewGroup.LayoutParams layoutParams;
    public final int startSize;
    public final int endSize;
    public final int startMargin;

    public ThumbnailAnimatorUpdateListener(VideoCompressingActivity activity, ViewGroup.LayoutParams layoutParams, ConstraintLayout.LayoutParams aParams, float startRatio, int startSize, int endSize, int startMargin) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.thumbParams = aParams;
        this.startRatio = startRatio;
        this.startSize = startSize;
        this.endSize = endSize;
        this.startMargin = startMargin;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = VideoCompressingActivity.INITIAL_STATE;
        VideoCompressingActivity activity = this.activity;
        // getAnimatedValue() must be an Integer, so the animator has to animate int values.
        int height = ((Integer)animation.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        layoutParams.height = height;
        activity.resultSummaryView.setLayoutParams(layoutParams);
        // The bias rises linearly by 0.2 over the run, from startRatio at fraction 0 to startRatio
        // + 0.2 at fraction 1.
        float ratio = (animation.getAnimatedFraction() * 0.2F) + this.startRatio;
        ConstraintLayout.LayoutParams aParams = this.thumbParams;
        aParams.verticalBias = ratio;
        int startSize = this.startSize;
        int delta = startSize - this.endSize;
        // Moves linearly from startSize to endSize. For example, start 200, end 120 and fraction
        // 0.5 give 200 - 0.5 × 80 = 160. The cast truncates the float to an int.
        float size = (float) startSize - (animation.getAnimatedFraction() * delta);
        height = (int)size;
        aParams.width = height;
        aParams.height = height;
        size = (float) this.startMargin;
        // The bottom margin shrinks from startMargin to 0; for example, a margin of 40 at fraction
        // 0.25 gives 30.
        aParams.bottomMargin = (int)(size - animation.getAnimatedFraction() * size);
        activity.okIcon.setLayoutParams(aParams);
    }
}
