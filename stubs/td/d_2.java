// Part of the stand-in for MPAndroidChart (not served): a data set as the chart reads it (IDataSet).
package td;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface d_2 {
    /** Largest y value. */
    float b();

    /** Smallest y value. */
    float h();

    List<? extends Entry> entries();

    float xMin();

    float xMax();

    boolean visible();

    boolean drawValues();

    boolean drawIcons();

    od.j_2.a_2 axis();

    /** The colour for position index, cycling the set's colours. */
    int color(int index);
}
