// Part of the stand-in for MPAndroidChart (not served): the data of a bar chart (BarData), under the shrunk field names the callers use.
package pd;

public class a_2 extends e_2 {
    /** Bar width in x units. */
    public float j = 0.85f;

    public a_2() {
    }

    public a_2(td.a_2[] sets) {
        super(sets);
    }

    public float barWidth() {
        return j;
    }
}
