/*
 * Stacks three layers: the centre-cropped thumbnail at the bottom, the ProgressFrameView veil over
 * it, and a white percent label in the middle on top. setProgress clamps the percent and updates
 * the label at once. It then animates the veil's own progress from its current value to the new
 * fraction over 200 ms, with ProgressUpdateListener built on frameView.
 */
package ora.lib.videocompress.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.videocompress.anim.ProgressUpdateListener;

/**
 * One slot of the compressing screen: a video thumbnail under a {@link ProgressFrameView} veil and
 * a percent label. {@link #setProgress} moves the veil smoothly to the new percent.
 */
public class VideoCompressProgressView extends FrameLayout {
    public final ImageView thumbView;
    public final ProgressFrameView frameView;
    public final TextView percentText;
    private ValueAnimator animator;
    /**
     * This holds the clamped target percent. It is 0 before the first call and already holds the
     * new value while the veil is still animating toward it.
     */
    private int progress;

    public VideoCompressProgressView(Context context) {
        this(context, null);
    }

    public VideoCompressProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ProgressFrameView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        percentText = new TextView(context);
        percentText.setTextColor(0xFFFFFFFF);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public int getProgress() {
        return progress;
    }

    /** Percent done, 0 to 100. */
    public void setProgress(int percent) {
        // The percent is clamped before use, so 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        // The text is formatted in the default locale, and %% prints a literal percent sign, so 42
        // shows as "42%".
        percentText.setText(String.format(Locale.getDefault(), "%d%%", progress));
        if (animator != null) {
            // The earlier animator is cancelled so two animators never write the veil's progress
            // at the same time.
            animator.cancel();
        }
        // The animation starts from the veil's current value and not from the old target, so a
        // change that arrives mid-animation carries on smoothly. For example, with the veil at
        // 0.3, a call of 60 animates from 0.3 to 0.6.
        animator = ValueAnimator.ofFloat(frameView.progress, progress / 100f);
        animator.setDuration(200L);
        animator.addUpdateListener(new ProgressUpdateListener(frameView));
        animator.start();
    }
}
