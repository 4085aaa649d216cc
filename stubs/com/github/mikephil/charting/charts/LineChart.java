// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): draws each visible line data set through its entries (straight or smoothed), with its fill, circles, icons and value texts, plus the axes, limit lines, highlights and marker of nd.a_2.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class LineChart extends nd.a_2 {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(pd.i_2 data) {
        setChartData(data);
    }

    public pd.i_2 getLineData() {
        return (pd.i_2) b_4;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = r.contentRect;
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (td.d_2 raw : sets()) {
            if (!(raw instanceof pd.j_2) || !raw.visible() || raw.entries().isEmpty()) {
                continue;
            }
            pd.j_2 set = (pd.j_2) raw;
            List<Entry> entries = set.entries();
            xd.f_2 trans = transformer(set);
            int count = entries.size();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                xs[i] = trans.pixelX(entries.get(i).d);
                ys[i] = trans.pixelY(entries.get(i).a * s.phaseY);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                switch (set.C) {
                    case HORIZONTAL_BEZIER:
                    // CUBIC_BEZIER reuses the horizontal midpoint curve here, whereas
                    // MPAndroidChart's cubic mode bends through the neighbouring points by the
                    // set's cubic intensity.
                    case CUBIC_BEZIER: {
                        float midX = (xs[i - 1] + xs[i]) / 2f;
                        path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
                        break;
                    }
                    case STEPPED:
                        path.lineTo(xs[i], ys[i - 1]);
                        path.lineTo(xs[i], ys[i]);
                        break;
                    default:
                        path.lineTo(xs[i], ys[i]);
                        break;
                }
            }
            if (set.B && count > 1) {
                Path fill = new Path(path);
                // The fill closes at the content rect's bottom in the line's first colour, whereas
                // MPAndroidChart closes it at the fill formatter's line position and, without a
                // drawable, uses the set's own fill colour.
                fill.lineTo(xs[count - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                Drawable drawable = set.y;
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setColor(set.color(0));
                    fillPaint.setAlpha(85);
                    canvas.drawPath(fill, fillPaint);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.lineWidth);
            linePaint.setColor(set.color(0));
            if (count > 1) {
                canvas.drawPath(path, linePaint);
            }
            if (set.J) {
                Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                circle.setStyle(Paint.Style.FILL);
                // This stub always draws 4 dp circles with a 2 dp white hole, whereas
                // MPAndroidChart takes both radii from each data set, 8 dp and 4 dp by default.
                float radius = xd.g_2.c(4f);
                for (int i = 0; i < count; i++) {
                    circle.setColor(set.circleColor(i));
                    canvas.drawCircle(xs[i], ys[i], radius, circle);
                    circle.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], radius / 2f, circle);
                }
            }
            if (set.drawIcons()) {
                for (int i = 0; i < count; i++) {
                    Drawable icon = entries.get(i).c;
                    if (icon == null) {
                        continue;
                    }
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) xd.g_2.c(8f);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) xd.g_2.c(8f);
                    icon.setBounds((int) (xs[i] - w / 2f), (int) (ys[i] - h / 2f), (int) (xs[i] + w / 2f), (int) (ys[i] + h / 2f));
                    icon.draw(canvas);
                }
            }
            if (set.drawValues() && count <= maxVisibleCount) {
                for (int i = 0; i < count; i++) {
                    drawValue(canvas, valueText(entries.get(i).a), xs[i], ys[i], set.color(0));
                }
            }
        }
    }

    @Override
    protected void drawHighlightLines(Canvas canvas, td.d_2 raw, float px, float py) {
        if (!(raw instanceof pd.j_2)) {
            return;
        }
        pd.j_2 set = (pd.j_2) raw;
        RectF content = r.contentRect;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.rgb(255, 187, 115));
        if (set.v) {
            canvas.drawLine(px, content.top, px, content.bottom, p);
        }
        if (set.u) {
            canvas.drawLine(content.left, py, content.right, py, p);
        }
    }
}
