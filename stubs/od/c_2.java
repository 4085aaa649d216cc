// Part of the stand-in for MPAndroidChart (not served): the chart's description text (Description); drawn at the bottom right when enabled and not empty.
package od;

public class c_2 extends b_2 {
    public String text = "";
}
