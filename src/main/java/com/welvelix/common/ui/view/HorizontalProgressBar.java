/*
 * Draws only the filled, pill-shaped part of a progress bar over whatever background the view has.
 * setProgress clamps the value to a percentage and invalidates, and onDraw scales the fill width
 * by that percentage.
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
 * A flat horizontal progress bar: the view's background is the track, and the foreground colour
 * fills it from the left to the progress (0 to 100), with rounded ends.
 */
public class HorizontalProgressBar extends View {
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        foregroundPaint.setColor(Color.GREEN);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setForegroundColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    public int getForegroundColor() {
        return foregroundPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends of the fill semicircles.
        float radius = getHeight() / 2f;
        // The fill width scales with the percent: 40 on a 200 px wide view fills 80 px, and 0
        // gives an empty rect.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, foregroundPaint);
    }
}
