// Part of the stand-in for MPAndroidChart (not served): a point (MPPointF).
package xd;

public final class d_2 {
    public float b;
    public float c;

    public d_2() {
    }

    public d_2(float x, float y) {
        this.b = x;
        this.c = y;
    }
}
