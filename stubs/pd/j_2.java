// Part of the stand-in for MPAndroidChart (not served): a line data set (LineDataSet), under the shrunk field names the callers use.
package pd;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class j_2 extends g_2<Entry> implements td.e_2 {
    /** Circle colours; null uses the line colour. */
    public List<Integer> D;
    /** Draw a circle at each entry. */
    public boolean J = true;
    /** How the line runs between entries. */
    public a_2 C = a_2.LINEAR;
    /** Fill the area under the line. */
    public boolean B;
    /** The fill, or null for the line colour. */
    public Drawable y;
    /** Draw the horizontal highlight line. */
    public boolean u = true;
    /** Draw the vertical highlight line. */
    public boolean v = true;
    public float lineWidth = xd.g_2.c(1f);

    public j_2(String label, List<Entry> values) {
        super(values, label);
    }

    /** Sets the line width in dp (setLineWidth). */
    public void g0(float width) {
        lineWidth = xd.g_2.c(width);
    }

    public int circleColor(int index) {
        if (D == null || D.isEmpty()) {
            return color(0);
        }
        return D.get(index % D.size());
    }

    /** The line's shape (Mode). */
    public enum a_2 {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }
}
