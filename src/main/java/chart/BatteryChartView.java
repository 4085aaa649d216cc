/*
 * Draws the samples as a line, scaled so the minimum sits at the bottom and the maximum at the
 * top, with a gradient fill beneath it. setData copies the values and asks for a redraw. setSize
 * must run first: until then the width and height are 0 and onDraw returns early.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The small current chart of the battery widgets: a line through the samples, scaled to the
 * view's size between their minimum and maximum, with a fading fill below. The widgets draw it
 * off screen into a bitmap, so its size is set with setSize rather than by layout.
 */
public final class BatteryChartView extends View {
    private final List<Float> values = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryChartView(Context context) {
        super(context);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        linePaint.setStyle(Paint.Style.STROKE);
        // Converts 1.5 dp to pixels. The same width also sets the inset from every edge, so the
        // line is not clipped.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        linePaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
    }

    /** Lays the view out at this size. */
    public void setSize(int width, int height) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }

    public void setData(List<Float> data) {
        values.clear();
        if (data != null) {
            // Entries are read as Object. Anything that is not a Number, such as null, is skipped
            // instead of failing on unboxing.
            for (Object value : data) {
                if (value instanceof Number) {
                    values.add(((Number) value).floatValue());
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (values.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        float min = Float.MAX_VALUE;
        // Uses -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float, not the
        // most negative one.
        float max = -Float.MAX_VALUE;
        for (float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float range = max - min;
        float stroke = linePaint.getStrokeWidth();
        float top = stroke;
        float bottom = height - stroke;
        int count = values.size();
        // Example: width 100, stroke 3 and 5 values give a step of (100 - 6) / 4 = 23.5, so x runs
        // 3, 26.5, 50, 73.5, 97.
        float step = count > 1 ? (width - 2 * stroke) / (count - 1) : 0f;
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? stroke + step * i : width / 2f;
            // When all values are equal the range is 0, which would divide by zero. Those points
            // are placed on the middle line instead.
            float y = range == 0f ? (top + bottom) / 2f : bottom - (values.get(i) - min) / range * (bottom - top);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        // A single sample starts at the centre, so it is drawn as a flat line out to the right
        // inset.
        if (count == 1) {
            line.lineTo(width - stroke, (top + bottom) / 2f);
        }
        // The fill copies the line, then drops to the bottom edge under its last and first x and
        // closes the shape.
        Path fill = new Path(line);
        fill.lineTo(count > 1 ? stroke + step * (count - 1) : width - stroke, height);
        fill.lineTo(count > 1 ? stroke : width / 2f, height);
        fill.close();
        int color = linePaint.getColor();
        // The gradient runs from a semi-transparent tint of the line colour at the top to the
        // fully transparent colour at the bottom.
        fillPaint.setShader(new LinearGradient(0, 0, 0, height, (color & 0x00FFFFFF) | 0x66000000, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawPath(fill, fillPaint);
        // The line is drawn after the fill so it sits on top.
        canvas.drawPath(line, linePaint);
    }
}
