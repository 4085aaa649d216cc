/*
 * Draws a rounded usage bar. setProgress clamps the percent, picks one of the three given
 * drawables and calls invalidate, which leads to onDraw. onDraw paints a translucent track over
 * the whole view, then the chosen drawable over the left share of the width set by the percent.
 * onMeasure asks for 120 by 6 dp unless the parent gives a smaller or exact size.
 */
package ora.lib.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The storage widget's usage bar: a grey track filled from the left to the percent, with the red
 * drawable from 85%, the orange one from 60% and the green one below.
 */
public class WidgetHorizontalProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private Drawable progressDrawable;

    public WidgetHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public WidgetHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#1F000000"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int percent, Drawable red, Drawable orange, Drawable green) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        // For example, 72 is below 85 but at least 60, so it picks orange.
        progressDrawable = progress >= 85 ? red : progress >= 60 ? orange : green;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 120 dp default unless the spec is exact or caps it lower; at
        // density 2 the default is 240 px.
        int width = resolveSize((int) (120 * density), widthMeasureSpec);
        int height = resolveSize((int) (6 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius gives the track fully round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, trackPaint);
        // Nothing is filled before the first setProgress call, since the drawable is still null,
        // or at 0%.
        if (progressDrawable != null && progress > 0) {
            // Float division keeps the fraction: at 45% of 300 px the fill is 135 px wide.
            progressDrawable.setBounds(0, 0, Math.round(getWidth() * progress / 100f), getHeight());
            progressDrawable.draw(canvas);
        }
    }
}
