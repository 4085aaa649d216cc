// Part of the stand-in for MPAndroidChart (not served): a bar data set as the chart reads it (IBarDataSet).
package td;

public interface a_2 extends d_2 {
}
