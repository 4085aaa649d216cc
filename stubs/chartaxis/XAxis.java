// Part of the stand-in for MPAndroidChart (not served): the x axis (XAxis) with the readable field names some callers use; a field left null keeps the shrunk one.
package chartaxis;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends od.i_2 {
    public XAxisPosition position;
    public Boolean drawGridLines;
    public Integer textColor;
    public Float textSize;
    public ValueFormatter valueFormatter;

    @Override
    public od.i_2.a_2 position() {
        return position != null ? od.i_2.a_2.valueOf(position.name()) : G;
    }

    @Override
    public boolean drawGridLines() {
        return drawGridLines != null ? drawGridLines : r;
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
    public ValueFormatter formatter() {
        return valueFormatter != null ? valueFormatter : f;
    }

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
