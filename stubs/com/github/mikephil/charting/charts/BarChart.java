// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served): draws one bar per entry of each visible bar data set (stacked values in the set's colours, grown by the animator's phaseY), plus the axes, labels (through their value formatters), limit lines and highlights of nd.a_2.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends nd.a_2 {
    public boolean fitBars;
    public boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(pd.a_2 data) {
        setChartData(data);
    }

    public pd.a_2 getBarData() {
        return (pd.a_2) b_4;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        x = false;
        invalidate();
    }

    public void setDrawBarShadow(boolean draw) {
        this.drawBarShadow = draw;
    }

    private float barWidth() {
        return b_4 instanceof pd.a_2 ? ((pd.a_2) b_4).barWidth() : 0.85f;
    }

    @Override
    protected float xSpace() {
        return barWidth() / 2f;
    }

    /**
     * Labels show when this one set has at most maxVisibleCount entries, and each bar gets a
     * single label of its value in the bar colour. MPAndroidChart instead compares the whole
     * data's entry count, times the zoom scale, against that limit, labels each stacked value on
     * its own and uses the set's value text colour.
     */
    @Override
    protected void drawData(Canvas canvas) {
        RectF content = r.contentRect;
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        float half = barWidth() / 2f;
        float phase = s.phaseY;
        for (td.d_2 set : sets()) {
            if (!set.visible()) {
                continue;
            }
            xd.f_2 trans = transformer(set);
            int index = 0;
            for (Entry raw : set.entries()) {
                float left = trans.pixelX(raw.d - half);
                float right = trans.pixelX(raw.d + half);
                if (drawBarShadow) {
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, barPaint);
                }
                BarEntry entry = raw instanceof BarEntry ? (BarEntry) raw : null;
                if (entry != null && entry.e != null && entry.f != null) {
                    for (int k = 0; k < entry.f.length; k++) {
                        rd.e_2 range = entry.f[k];
                        if (range == null) {
                            continue;
                        }
                        barPaint.setColor(set.color(k));
                        canvas.drawRect(left, trans.pixelY(range.b * phase), right, trans.pixelY(range.a * phase), barPaint);
                    }
                } else {
                    barPaint.setColor(set.color(index));
                    float top = trans.pixelY(Math.max(raw.a, 0f) * phase);
                    float bottom = trans.pixelY(Math.min(raw.a, 0f) * phase);
                    canvas.drawRect(left, top, right, Math.min(bottom, content.bottom), barPaint);
                }
                if (set.drawValues() && set.entries().size() <= maxVisibleCount) {
                    drawValue(canvas, valueText(raw.a), (left + right) / 2f, trans.pixelY(raw.a * phase), set.color(index));
                }
                index++;
            }
        }
    }
}
