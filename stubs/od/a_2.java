// Part of the stand-in for MPAndroidChart (not served): the base of the axes (AxisBase), under the shrunk field names the callers use.
package od;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends b_2 {
    /** Formats the labels; null prints the value. */
    public ValueFormatter f;
    /** Grid line colour. */
    public int g = Color.GRAY;
    /** Grid line width in pixels. */
    public float h = 1f;
    /** Axis line colour. */
    public int i = Color.GRAY;
    /** Number of labels. */
    public int n = 6;
    /** Smallest step between labels, when granularity is on. */
    public float o = 1f;
    /** Granularity on. */
    public boolean p;
    /** Exactly n labels, evenly spread. */
    public boolean q;
    /** Draw grid lines. */
    public boolean r = true;
    /** Draw the axis line. */
    public boolean s = true;
    /** Dash of the axis line, or null. */
    public DashPathEffect u;
    /** Dash of the grid lines, or null. */
    public DashPathEffect v;
    /** Limit lines. */
    public final List<g_2> w = new ArrayList<>();

    public boolean customMax;
    public boolean customMin;
    public float axisMaximum;
    public float axisMinimum;

    /** Fixes the axis maximum (setAxisMaximum). */
    public void e(float max) {
        customMax = true;
        axisMaximum = max;
    }

    /** Fixes the axis minimum (setAxisMinimum). */
    public void f(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMinimum(float min) {
        f(min);
    }

    public void setAxisMaximum(float max) {
        e(max);
    }

    public ValueFormatter formatter() {
        return f;
    }

    public int gridColor() {
        return g;
    }

    public float gridLineWidth() {
        return h;
    }

    public boolean drawGridLines() {
        return r;
    }

    public boolean drawAxisLine() {
        return s;
    }

    /** The label for a value, through the formatter when one is set. */
    public String label(float value) {
        ValueFormatter formatter = formatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    /** The label positions between min and max. */
    public float[] labelValues(float min, float max) {
        int count = Math.max(n, 2);
        float range = max - min;
        if (range <= 0f) {
            return new float[]{min};
        }
        if (q) {
            float[] values = new float[count];
            float step = range / (count - 1);
            for (int k = 0; k < count; k++) {
                values[k] = min + step * k;
            }
            return values;
        }
        double step = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double residual = step / magnitude;
        if (residual > 5) {
            step = 10 * magnitude;
        } else if (residual > 2) {
            step = 5 * magnitude;
        } else if (residual > 1) {
            step = 2 * magnitude;
        } else {
            step = magnitude;
        }
        if (p && step < o) {
            step = o;
        }
        double first = Math.ceil(min / step) * step;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= max + step * 1e-6 && list.size() < 100; v += step) {
            list.add((float) v);
        }
        float[] values = new float[list.size()];
        for (int k = 0; k < values.length; k++) {
            values[k] = list.get(k);
        }
        return values;
    }
}
