// Part of the stand-in for MPAndroidChart (not served): the base of the line and bar charts (BarLineChartBase): axes, grid, labels, limit lines, highlights and the marker.
package nd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class a_2 extends c_2 {
    public final chartaxis.XAxis xAxis = new chartaxis.XAxis();
    public final chartaxis.YAxis axisLeft = new chartaxis.YAxis(od.j_2.a_2.LEFT);
    public final chartaxis.YAxis axisRight = new chartaxis.YAxis(od.j_2.a_2.RIGHT);
    /** Value-to-pixel mapping of the left axis. */
    public final app.chartutil.AxisMatrix c0 = new app.chartutil.AxisMatrix(r);
    /** Value-to-pixel mapping of the right axis. */
    public final app.chartutil.AxisMatrix b0 = new app.chartutil.AxisMatrix(r);
    public wd.j_2 rendererLeft = new wd.j_2(r, axisLeft, c0);
    public wd.j_2 rendererRight = new wd.j_2(r, axisRight, b0);
    public boolean scaleEnabled = true;
    public boolean drawGridBackground;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint xPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float xMin;
    protected float xMax;
    protected float[] xLabels = new float[0];

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public chartaxis.XAxis getXAxis() {
        return xAxis;
    }

    public chartaxis.YAxis getAxisLeft() {
        return axisLeft;
    }

    public chartaxis.YAxis getAxisRight() {
        return axisRight;
    }

    public wd.j_2 getRendererRightYAxis() {
        return rendererRight;
    }

    public void setRendererRightYAxis(wd.j_2 renderer) {
        this.rendererRight = renderer;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        this.drawGridBackground = draw;
    }

    /** Extra x room at each side (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    /** The value range of an axis: [min, max]. */
    private float[] axisRange(od.j_2 axis, float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        if (!axis.customMin) {
            min -= range * 0.1f;
        } else {
            min = axis.axisMinimum;
        }
        if (!axis.customMax) {
            max += range * 0.1f;
        } else {
            max = axis.axisMaximum;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private void prepare() {
        pd.e_2 data = b_4;
        float space = xSpace();
        xMin = data.xMin == Float.MAX_VALUE ? 0f : data.xMin - space;
        xMax = data.xMax == -Float.MAX_VALUE ? 1f : data.xMax + space;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float leftMin = data.leftAxisMin;
        float leftMax = data.leftAxisMax;
        float rightMin = data.rightAxisMin;
        float rightMax = data.rightAxisMax;
        if (leftMin > leftMax) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin > rightMax) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        float[] left = axisRange(axisLeft, leftMin, leftMax);
        float[] right = axisRange(axisRight, rightMin, rightMax);
        rendererLeft.computeAxis(left[0], left[1]);
        rendererRight.computeAxis(right[0], right[1]);
        xLabels = xAxis.labelValues(xMin + xSpace(), xMax - xSpace());
        if (!x) {
            float pad = xd.g_2.c(5f);
            float offLeft = axisLeft.isEnabled() ? rendererLeft.labelWidth() + pad * 2 : pad;
            float offRight = axisRight.isEnabled() ? rendererRight.labelWidth() + pad * 2 : pad;
            float xLabelHeight = xAxis.isEnabled() ? xAxis.textSize() + pad * 2 : pad;
            od.i_2.a_2 position = xAxis.position();
            boolean bottom = position == od.i_2.a_2.BOTTOM || position == od.i_2.a_2.BOTH_SIDED;
            boolean top = position == od.i_2.a_2.TOP || position == od.i_2.a_2.BOTH_SIDED;
            r.setChartDimens(getWidth(), getHeight());
            r.restrainViewPort(offLeft, top ? xLabelHeight : pad, offRight, bottom ? xLabelHeight : pad);
            x = true;
        }
        c0.prepare(xMin, xMax - xMin, left[0], left[1] - left[0]);
        b0.prepare(xMin, xMax - xMin, right[0], right[1] - right[0]);
    }

    /** The mapping for a set's axis. */
    protected xd.f_2 transformer(td.d_2 set) {
        return set.axis() == od.j_2.a_2.RIGHT ? b0 : c0;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        RectF content = r.contentRect;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        if (xAxis.isEnabled() && xAxis.drawGridLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.gridColor());
            paint.setStrokeWidth(xAxis.gridLineWidth());
            paint.setPathEffect(xAxis.v);
            for (float value : xLabels) {
                float px = c0.pixelX(value);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            paint.setPathEffect(null);
        }
        rendererLeft.j(canvas);
        rendererRight.j(canvas);
        // In this stub, limit lines are always drawn before the data, so the data covers them.
        // MPAndroidChart draws them over the data unless drawing them behind the data is turned
        // on.
        rendererLeft.renderLimitLines(canvas);
        rendererRight.renderLimitLines(canvas);
        int save = canvas.save();
        // In this stub, the clip reaches 8 dp above and below the content area. MPAndroidChart
        // clips the data to the content rectangle itself.
        canvas.clipRect(content.left, content.top - xd.g_2.c(8f), content.right, content.bottom + xd.g_2.c(8f));
        drawData(canvas);
        canvas.restoreToCount(save);
        drawXAxis(canvas);
        rendererLeft.renderAxisLabels(canvas);
        rendererRight.renderAxisLabels(canvas);
        drawHighlights(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF content = r.contentRect;
        od.i_2.a_2 position = xAxis.position();
        // In this stub, BOTH_SIDED labels go only at the bottom, and TOP_INSIDE labels sit above
        // the content top as with TOP. MPAndroidChart draws BOTH_SIDED labels on both edges and
        // places the inside positions within the content area.
        boolean top = position == od.i_2.a_2.TOP || position == od.i_2.a_2.TOP_INSIDE;
        float axisY = top ? content.top : content.bottom;
        if (xAxis.drawAxisLine()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.i);
            paint.setStrokeWidth(1f);
            paint.setPathEffect(xAxis.u);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
            paint.setPathEffect(null);
        }
        xPaint.setTextSize(xAxis.textSize());
        xPaint.setColor(xAxis.textColor());
        xPaint.setTextAlign(Paint.Align.CENTER);
        float pad = xd.g_2.c(4f);
        for (float value : xLabels) {
            float px = c0.pixelX(value);
            float py = top ? axisY - pad : axisY + pad + xAxis.textSize();
            canvas.drawText(xAxis.label(value), px, py, xPaint);
        }
    }

    /** The entry of a set nearest to x. */
    protected Entry entryAt(td.d_2 set, float xValue) {
        Entry best = null;
        for (Entry e : set.entries()) {
            if (best == null || Math.abs(e.d - xValue) < Math.abs(best.d - xValue)) {
                best = e;
            }
        }
        return best;
    }

    private void drawHighlights(Canvas canvas) {
        if (y == null) {
            return;
        }
        for (rd.c_2 highlight : y) {
            if (highlight == null) {
                continue;
            }
            td.d_2 set = b_4.c(highlight.dataSetIndex);
            if (set == null) {
                continue;
            }
            Entry entry = entryAt(set, highlight.x);
            if (entry == null) {
                continue;
            }
            xd.f_2 trans = transformer(set);
            float px = trans.pixelX(entry.d);
            float py = trans.pixelY(entry.a * s.phaseY);
            drawHighlightLines(canvas, set, px, py);
            if (marker != null) {
                marker.a(entry, highlight);
                marker.drawAt(canvas, px, py);
            }
        }
    }

    protected void drawHighlightLines(Canvas canvas, td.d_2 set, float px, float py) {
    }

    /** Draws the value text of the entries when the set asks for it. */
    protected void drawValue(Canvas canvas, String text, float px, float py, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(xd.g_2.c(9f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, px, py - xd.g_2.c(4f), paint);
    }

    protected String valueText(float value) {
        return new com.github.mikephil.charting.formatter.ValueFormatter() {
        }.getFormattedValue(value);
    }

    protected abstract void drawData(Canvas canvas);

    protected List<td.d_2> sets() {
        return b_4.sets();
    }
}
