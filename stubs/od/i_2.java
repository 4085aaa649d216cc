// Part of the stand-in for MPAndroidChart (not served): the x axis (XAxis), under the shrunk field names the callers use.
package od;

public class i_2 extends a_2 {
    /** Where the labels go. */
    public a_2 G = a_2.TOP;

    public a_2 position() {
        return G;
    }

    public enum a_2 {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
