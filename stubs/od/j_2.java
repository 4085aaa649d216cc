// Part of the stand-in for MPAndroidChart (not served): a y axis (YAxis), under the shrunk field names the callers use.
package od;

public class j_2 extends a_2 {
    public final a_2 dependency;

    public j_2(a_2 dependency) {
        this.dependency = dependency;
    }

    /** Which side of the chart an axis is on (AxisDependency). */
    public enum a_2 {
        LEFT, RIGHT
    }
}
