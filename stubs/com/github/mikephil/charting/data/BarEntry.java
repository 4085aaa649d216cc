// Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart, not served): a bar, optionally stacked, under the shrunk field names the callers use.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    /** The stacked values, or null for a plain bar. */
    public float[] e;
    /** The from/to range of each stacked value, or null. */
    public rd.e_2[] f;
    /** Sum of the negative stacked values (as a positive number). */
    public float g;
    /** Sum of the positive stacked values. */
    public float h;

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
