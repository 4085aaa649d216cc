// Part of the stand-in for MPAndroidChart (not served): the chart's legend (Legend); the app turns it off, so it is not drawn.
package od;

public class e_2 extends b_2 {
}
