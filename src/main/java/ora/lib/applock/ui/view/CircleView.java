/*
 * Draws a circle outline with an anti-aliased 1.5dp stroke. The colour comes from the first
 * attribute of the view's styleable set, white when it is absent. setCircleColor replaces the
 * colour and redraws.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.eventbus.StyleableIds;

import utils.DensityUtils;

public class CircleView extends View {
    public int circleColor;
    public final Paint paint;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the styleable set holds the colour, and recycling in finally releases the
        // TypedArray even if reading it throws.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.circleView, 0, 0);
        try {
            circleColor = a.getColor(0, Color.WHITE);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 1.5f));
        paint.setColor(circleColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both centre coordinates use half the width, so the circle assumes a square view. For
        // example, a 100px view gets centre (50,50) and radius 48.
        int radius = getWidth() / 2;
        canvas.drawCircle(radius, radius, getWidth() / 2.0f - 2f, paint);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        paint.setColor(color);
        invalidate();
    }
}
