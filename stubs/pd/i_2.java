// Part of the stand-in for MPAndroidChart (not served): the data of a line chart (LineData).
package pd;

public class i_2 extends e_2 {
    public i_2(td.e_2[] sets) {
        super(sets);
    }
}
