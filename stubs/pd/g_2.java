// Part of the stand-in for MPAndroidChart (not served): the base of the data sets (DataSet), under the shrunk field names the callers use.
package pd;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2<T extends Entry> implements td.d_2 {
    /** Colours, cycled over the entries (or stack values). */
    public List<Integer> a = new ArrayList<>();
    /** The label of the set. */
    public String label = "";
    /** The axis the set is drawn against. */
    public od.j_2.a_2 d = od.j_2.a_2.LEFT;
    /** Draw the values as text. */
    public boolean j = true;
    /** Draw the entries' icons. */
    public boolean k = true;
    /** Visible. */
    public boolean n = true;
    public final List<T> values;

    public g_2(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
    }

    /** Sets one colour for the whole set (setColor). */
    public void b0(int color) {
        a.clear();
        a.add(color);
    }

    public void setColor(int color) {
        b0(color);
    }

    @Override
    public float b() {
        float max = -Float.MAX_VALUE;
        for (T e : values) {
            max = Math.max(max, e.a);
        }
        return max;
    }

    @Override
    public float h() {
        float min = Float.MAX_VALUE;
        for (T e : values) {
            min = Math.min(min, e.a);
        }
        return min;
    }

    @Override
    public List<T> entries() {
        return values;
    }

    @Override
    public float xMin() {
        float min = Float.MAX_VALUE;
        for (T e : values) {
            min = Math.min(min, e.d);
        }
        return min;
    }

    @Override
    public float xMax() {
        float max = -Float.MAX_VALUE;
        for (T e : values) {
            max = Math.max(max, e.d);
        }
        return max;
    }

    @Override
    public boolean visible() {
        return n;
    }

    @Override
    public boolean drawValues() {
        return j;
    }

    @Override
    public boolean drawIcons() {
        return k;
    }

    @Override
    public od.j_2.a_2 axis() {
        return d;
    }

    @Override
    public int color(int index) {
        if (a.isEmpty()) {
            return Color.BLACK;
        }
        return a.get(Math.abs(index) % a.size());
    }
}
