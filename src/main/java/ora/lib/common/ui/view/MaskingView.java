/*
 * All state is held in public fields: the centre, base radius, colour, the animated maskRadius and
 * maskAlpha, and the callback. startMasking builds a 500 ms set that runs a radius animator and an
 * alpha animator together. Their update listeners are built on this view, and one more update
 * listener turns maskRadius into a progress fraction for the callback. onDraw paints from the
 * fields. Detaching cancels the set, and a cancelled run never reports that it is full.
 */
package ora.lib.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import app.belderen.MaskAlphaListener;
import app.belderen.MaskRadiusListener;

/**
 * A view drawing a filled circle of colour around a centre point. startMasking grows the circle
 * from its starting radius until it covers the view (reporting the progress) and then tells its
 * callback the view is fully masked.
 */
public class MaskingView extends View {
    /**
     * onMasking receives progress computed from maskRadius while the radius animates;
     * onMaskingFull fires once, at a natural end.
     */
    public interface MaskingCallback {
        void onMaskingFull();

        void onMasking(float progress);
    }

    /**
     * Stays null until a caller sets it or startMasking picks the view's centre; onDraw draws
     * nothing while it is null.
     */
    public Point center;
    /** Starting radius of the circle. */
    public float radius;
    public int color;
    /** Current radius while masking. */
    public float maskRadius;
    /**
     * Drawn alpha, from 0 to 255; it starts opaque, and during masking the alpha animator runs
     * from 128 to 255.
     */
    public int maskAlpha = 255;
    public MaskingCallback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet animator;

    public MaskingView(Context context) {
        super(context);
    }

    public MaskingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(MaskingCallback callback) {
        this.callback = callback;
    }

    /** Grows the circle from radius to the farthest corner in 500 ms. */
    public void startMasking() {
        if (center == null) {
            // The default centre comes from the current size, so a call made before layout gives
            // (0,0).
            center = new Point(getWidth() / 2, getHeight() / 2);
        }
        final float start = radius;
        // The target is the distance from the centre to the farthest corner, so the circle covers
        // the whole view; a centre of (100,200) in a 300x400 view gives hypot(200,200), about 283.
        final float end = (float) Math.hypot(Math.max(center.x, getWidth() - center.x), Math.max(center.y, getHeight() - center.y));
        maskRadius = start;
        // Clamping stops the animation from shrinking the circle when the base radius is already
        // past the farthest corner.
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(start, Math.max(end, start));
        radiusAnimator.addUpdateListener(new MaskRadiusListener(this));
        radiusAnimator.addUpdateListener(animation -> {
            // The end > start check avoids a zero or negative divisor; with start 50 and end 250,
            // a maskRadius of 150 reports 0.5.
            if (callback != null && end > start) {
                callback.onMasking((maskRadius - start) / (end - start));
            }
        });
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(128, 255);
        alphaAnimator.addUpdateListener(new MaskAlphaListener(this));
        animator = new AnimatorSet();
        animator.playTogether(radiusAnimator, alphaAnimator);
        animator.setDuration(500L);
        animator.addListener(new AnimatorListenerAdapter() {
            // A new listener is made on each start; in the animator framework, cancel is followed
            // by an end call, so this flag keeps onMaskingFull from firing after a cancel.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && callback != null) {
                    callback.onMaskingFull();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling here stops updates to a view that is no longer shown and, through the
            // flag, suppresses onMaskingFull.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (center == null) {
            return;
        }
        paint.setColor(color);
        paint.setAlpha(maskAlpha);
        // The circle is never drawn smaller than the base radius, so it already shows at that
        // radius before masking starts.
        canvas.drawCircle(center.x, center.y, Math.max(maskRadius, radius), paint);
    }
}
