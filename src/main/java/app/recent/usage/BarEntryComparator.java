/*
 * Orders chart BarEntry objects in ascending order of their float field d, using Float.compare so
 * NaN sorts after every number.
 */
package app.recent.usage;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Comparator;

public final class BarEntryComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        BarEntry entry1 = (BarEntry) t1;
        BarEntry entry2 = (BarEntry) t2;
        float float1 = entry1.d;
        float float2 = entry2.d;
        return Float.compare(float1, float2);
    }
}
