// Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the base of an entry (BaseEntry).
package pd;

import android.graphics.drawable.Drawable;

public abstract class f_2 {
    /** The y value. */
    public float a;
    /** Optional data attached to the entry. */
    public Object b;
    /** Optional icon drawn at the entry when its data set draws icons. */
    public Drawable c;

    public f_2() {
    }

    public f_2(float y) {
        this.a = y;
    }

    public f_2(float y, Object data) {
        this.a = y;
        this.b = data;
    }

    /** The y value (shrunk name of getY). */
    public float a() {
        return a;
    }
}
