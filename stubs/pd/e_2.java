// Part of the stand-in for MPAndroidChart (not served): the chart's data (ChartData): its data sets and their value ranges.
package pd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class e_2 {
    public List dataSets = new ArrayList();
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;

    public e_2() {
    }

    public e_2(td.d_2[] sets) {
        dataSets = new ArrayList(Arrays.asList(sets));
        notifyDataChanged();
    }

    @SuppressWarnings("unchecked")
    public List<td.d_2> sets() {
        return (List<td.d_2>) dataSets;
    }

    /** The data set at index, or null (getDataSetByIndex). */
    public td.d_2 c(int index) {
        if (dataSets == null || index < 0 || index >= dataSets.size()) {
            return null;
        }
        return (td.d_2) dataSets.get(index);
    }

    /** The number of entries of all sets (getEntryCount). */
    public int d() {
        int count = 0;
        if (dataSets != null) {
            for (td.d_2 set : sets()) {
                count += set.entries().size();
            }
        }
        return count;
    }

    /** Recomputes the value ranges from the sets. */
    public void notifyDataChanged() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        if (dataSets == null) {
            return;
        }
        for (td.d_2 set : sets()) {
            if (set.entries().isEmpty()) {
                continue;
            }
            xMax = Math.max(xMax, set.xMax());
            xMin = Math.min(xMin, set.xMin());
            // A hidden set still widens the x range but leaves the y and axis ranges alone in this
            // stub, unlike MPAndroidChart, whose min and max pass counts every set whatever its
            // visibility.
            if (!set.visible()) {
                continue;
            }
            yMax = Math.max(yMax, set.b());
            yMin = Math.min(yMin, set.h());
            if (set.axis() == od.j_2.a_2.LEFT) {
                leftAxisMax = Math.max(leftAxisMax, set.b());
                leftAxisMin = Math.min(leftAxisMin, set.h());
            } else {
                rightAxisMax = Math.max(rightAxisMax, set.b());
                rightAxisMin = Math.min(rightAxisMin, set.h());
            }
        }
    }
}
