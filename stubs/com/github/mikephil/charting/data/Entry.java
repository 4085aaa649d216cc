// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served): one x/y point, under the shrunk field names the callers use.
package com.github.mikephil.charting.data;

public class Entry {
    /** The y value. */
    public float a;
    /** Optional data attached to the entry. */
    public Object b;
    /** The x value. */
    public float d;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.d = x;
        this.a = y;
    }

    /** The y value (shrunk name of getY). */
    public float a() {
        return a;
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
