// Part of the stand-in for MPAndroidChart (not served): the data of a bar chart (BarData) with the readable names some callers use; the callers fill dataSets and call notifyDataChanged.
package chartdata;

public class BarData extends pd.a_2 {
    public float barWidth = 0.85f;

    public BarData(int unused) {
        super();
    }

    @Override
    public float barWidth() {
        return barWidth;
    }
}
