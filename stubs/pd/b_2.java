// Part of the stand-in for MPAndroidChart (not served): a bar data set (BarDataSet), under the shrunk field names the callers use.
package pd;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class b_2 extends g_2<BarEntry> implements td.a_2 {
    public b_2(List<BarEntry> values) {
        super(values, "");
    }

    @Override
    public float b() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : values) {
            max = Math.max(max, e.e != null ? e.h : e.a);
        }
        return max;
    }

    @Override
    public float h() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : values) {
            min = Math.min(min, e.e != null ? -e.g : e.a);
        }
        return min;
    }
}
