/*
 * Draws a white circle whose radius grows from 40% to 100% of half the shorter side while it fades
 * out, over a one-second animation whose every frame invalidates the view. Attaching posts
 * nextStepTask at once. Detaching removes that pending task and cancels the animator.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.oblebex.task.EditUrlDispatchTask;

/**
 * A pulsing dot that draws attention to a control: while attached it plays one pulse, then the
 * next one 2 s later, and so on.
 */
public class AnimatedIndicator extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final Runnable nextStepTask = new EditUrlDispatchTask(this, 3);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedIndicator(Context context) {
        this(context, null);
    }

    public AnimatedIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(1000L);
        animator.addUpdateListener(animation -> invalidate());
    }

    /** Runs the task on this view's thread after the delay. */
    public void schedule(Runnable task, long delayMs) {
        postDelayed(task, delayMs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule(nextStepTask, 0L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextStepTask);
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the animator is idle the fraction is 0, which gives an opaque dot at 40% of the
        // maximum radius. For example, fraction 0.5 on a 100x60 view gives radius 30*0.7=21 and
        // alpha 127.
        float fraction = animator.isRunning() ? animator.getAnimatedFraction() : 0f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * (0.4f + 0.6f * fraction), paint);
    }
}
