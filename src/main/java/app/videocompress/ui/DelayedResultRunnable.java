package app.videocompress.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ironsource.gj_2;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import utils.DensityUtils;

/**
 * After the result ad step: the full-screen result summary shrinks to its final height (the OK
 * icon shrinks and slides with it) to show the per-video result list below. Without animate the
 * summary takes its final size at once. showed tells whether an ad was shown; the result page is
 * the same either way.
 */
public final class DelayedResultRunnable implements Runnable {
    private static final int SUMMARY_HEIGHT_DP = 200;
    public final VideoCompressingActivity activity;
    public final boolean animate;
    public final Boolean showed;

    public DelayedResultRunnable(VideoCompressingActivity activity, boolean animate, Boolean showed) {
        this.activity = activity;
        this.animate = animate;
        this.showed = showed;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams summaryParams = activity.resultSummaryView.getLayoutParams();
        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams) activity.okIcon.getLayoutParams();
        int from = activity.resultSummaryView.getHeight() > 0 ? activity.resultSummaryView.getHeight() : summaryParams.height;
        int to = DensityUtils.dpToPx(SUMMARY_HEIGHT_DP);
        int okSize = okParams.width > 0 ? okParams.width : activity.okIcon.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animate ? 500L : 0L);
        animator.addUpdateListener(new ThumbnailAnimatorUpdateListener(activity, summaryParams, okParams,
                okParams.verticalBias, okSize, okSize * 3 / 5, okParams.bottomMargin));
        animator.addListener(new AnimatorEndRunnableListener(animator, new gj_2(1, activity)));
        animator.start();
    }
}
