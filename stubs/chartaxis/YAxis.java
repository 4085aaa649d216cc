// Part of the stand-in for MPAndroidChart (not served): a y axis (YAxis) with the readable field names some callers use; a field left null keeps the shrunk one.
package chartaxis;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis extends od.j_2 {
    public Integer textColor;
    public Float textSize;
    public Integer gridColor;
    public Float gridLineWidth;
    public Boolean drawAxisLine;
    public ValueFormatter valueFormatter;

    public YAxis(od.j_2.a_2 dependency) {
        super(dependency);
    }

    @Override
    public int textColor() {
        return textColor != null ? textColor : e;
    }

    @Override
    public float textSize() {
        return textSize != null ? textSize : textSizePx;
    }

    @Override
    public int gridColor() {
        return gridColor != null ? gridColor : g;
    }

    @Override
    public float gridLineWidth() {
        return gridLineWidth != null ? gridLineWidth : h;
    }

    @Override
    public boolean drawAxisLine() {
        return drawAxisLine != null ? drawAxisLine : s;
    }

    @Override
    public ValueFormatter formatter() {
        return valueFormatter != null ? valueFormatter : f;
    }
}
