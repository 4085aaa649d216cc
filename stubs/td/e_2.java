// Part of the stand-in for MPAndroidChart (not served): a line data set as the chart reads it (ILineDataSet).
package td;

public interface e_2 extends d_2 {
}
