// Part of the stand-in for MPAndroidChart (not served): a bar data set (BarDataSet) with the readable names some callers use.
package chartdata;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarDataSet extends pd.b_2 {
    public boolean drawValues = true;

    public BarDataSet(List<BarEntry> values) {
        super(values);
    }

    @Override
    public boolean drawValues() {
        return drawValues && j;
    }
}
