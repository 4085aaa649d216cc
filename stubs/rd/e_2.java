// Part of the stand-in for MPAndroidChart (not served): the from/to range of one stacked bar value (Range).
package rd;

public final class e_2 {
    public final float a;
    public final float b;

    public e_2(float from, float to) {
        this.a = from;
        this.b = to;
    }
}
