/*
 * Draws a ring progress indicator. setMax, setProgress and setIndeterminate store their value and
 * invalidate. onDraw reads that state on each frame and draws the track oval and then a progress
 * arc. In indeterminate mode it keeps animating itself: each draw advances the start angle and
 * posts the next animation frame.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress bar: a faint full circle with an arc over it for progress / max. When
 * indeterminate, a quarter arc turns round the ring until it is made determinate again.
 */
public class CircularProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * setMax never stores less than 1, so the sweep division in onDraw never divides by zero.
     */
    private int max = 100;
    private int progress;
    private boolean indeterminate;
    /**
     * Start of the spinning arc in degrees. Canvas angles start at three o'clock and grow
     * clockwise, so -90 is twelve o'clock.
     */
    private float startAngle = -90f;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels, for example 9 px at density 3.
        float stroke = 3f * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.argb(64, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped into 0..max at call time: 150 with max 100 becomes 100, and -4 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so insetting by half the stroke keeps the ring inside
        // the view.
        float half = progressPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, trackPaint);
        if (indeterminate) {
            canvas.drawArc(bounds, startAngle, 90f, false, progressPaint);
            // Advances 6 degrees per frame, a full turn in 60 frames; the modulo keeps the angle
            // within one turn.
            startAngle = (startAngle + 6f) % 360f;
            // Only a visible view schedules another frame, so the spin loop stops while the view
            // is hidden.
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else {
            // The sweep is proportional: progress 25 of max 100 gives 90 degrees clockwise from
            // twelve o'clock. 360f makes the product float, so nothing is truncated.
            canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint);
        }
    }
}
