// Part of the stand-in for MPAndroidChart (not served): draws a y axis: its grid lines, limit lines, axis line and labels (YAxisRenderer).
package wd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class j_2 {
    public final xd.h_2 viewPort;
    /** The axis' value-to-pixel mapping. */
    public final xd.f_2 c;
    /** The axis. */
    public final od.j_2 h;
    /** The grid line paint. */
    public final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] labels = new float[0];

    public j_2(xd.h_2 viewPort, od.j_2 axis, xd.f_2 trans) {
        this.viewPort = viewPort;
        this.h = axis;
        this.c = trans;
        f.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Works out the label values for the axis range. */
    public void computeAxis(float min, float max) {
        labels = h.labelValues(min, max);
    }

    /** The widest label in pixels. */
    public float labelWidth() {
        labelPaint.setTextSize(h.textSize());
        float width = 0f;
        for (float value : labels) {
            width = Math.max(width, labelPaint.measureText(h.label(value)));
        }
        return width;
    }

    /** Draws the horizontal grid lines (renderGridLines). */
    public void j(Canvas canvas) {
        // This draws only the grid lines; MPAndroidChart's renderGridLines also draws the zero
        // line when that is enabled, which this stub never does.
        if (!h.isEnabled() || !h.drawGridLines()) {
            return;
        }
        f.setColor(h.gridColor());
        f.setStrokeWidth(h.gridLineWidth());
        if (h.v != null) {
            f.setPathEffect(h.v);
        }
        RectF content = viewPort.contentRect;
        Path path = new Path();
        for (float value : labels) {
            float y = c.pixelY(value);
            path.reset();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, f);
        }
    }

    /** Draws the limit lines and their labels. */
    public void renderLimitLines(Canvas canvas) {
        RectF content = viewPort.contentRect;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (od.g_2 line : h.w) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = c.pixelY(line.f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.h);
            paint.setStrokeWidth(line.g);
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.j != null && !line.j.isEmpty()) {
                paint.setStyle(line.i);
                paint.setStrokeWidth(0.5f);
                paint.setTextSize(line.textSize());
                paint.setColor(line.textColor());
                boolean right = line.k == od.g_2.a_2.RIGHT_TOP || line.k == od.g_2.a_2.RIGHT_BOTTOM;
                boolean top = line.k == od.g_2.a_2.LEFT_TOP || line.k == od.g_2.a_2.RIGHT_TOP;
                paint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = right ? content.right - 4f : content.left + 4f;
                canvas.drawText(line.j, x, top ? y - 4f : y + line.textSize(), paint);
            }
        }
    }

    /** Draws the axis line and the labels on the axis' side. */
    public void renderAxisLabels(Canvas canvas) {
        if (!h.isEnabled()) {
            return;
        }
        RectF content = viewPort.contentRect;
        boolean left = h.dependency == od.j_2.a_2.LEFT;
        float axisX = left ? content.left : content.right;
        if (h.drawAxisLine()) {
            linePaint.setColor(h.i);
            // The width is fixed at 1 px here, where MPAndroidChart uses the axis' own line width
            // setting.
            linePaint.setStrokeWidth(1f);
            if (h.u != null) {
                linePaint.setPathEffect(h.u);
            }
            canvas.drawLine(axisX, content.top, axisX, content.bottom, linePaint);
        }
        // Labels are drawn whenever the axis is enabled; MPAndroidChart also skips them when label
        // drawing is turned off, and it draws the axis line in a separate method.
        labelPaint.setTextSize(h.textSize());
        labelPaint.setColor(h.textColor());
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float pad = xd.g_2.c(4f);
        for (float value : labels) {
            float y = c.pixelY(value) + h.textSize() / 3f;
            canvas.drawText(h.label(value), left ? axisX - pad : axisX + pad, y, labelPaint);
        }
    }
}
