// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served): one x/y point, under the shrunk field names the callers use.
package com.github.mikephil.charting.data;

public class Entry extends pd.f_2 {
    /** The x value. */
    public float d;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.d = x;
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.d = x;
    }

    public float getX() {
        return d;
    }

    public float getY() {
        return a;
    }

    @Override
    public String toString() {
        return "Entry, x: " + d + " y: " + a;
    }
}
