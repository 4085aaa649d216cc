// Part of the stand-in for MPAndroidChart (not served): the chart's touch state (ChartTouchListener); it keeps the last highlight.
package nd;

public class b_2 {
    /** The last highlight, or null. */
    public rd.c_2 b;
}
