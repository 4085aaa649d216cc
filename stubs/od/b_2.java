// Part of the stand-in for MPAndroidChart (not served): the base of the chart's parts (ComponentBase). A part shows when both enabled flags are on.
package od;

import android.graphics.Color;

public abstract class b_2 {
    /** Enabled (shrunk name). */
    public boolean a = true;
    /** Enabled (readable name). */
    public boolean enabled = true;
    /** Text colour. */
    public int e = Color.BLACK;
    /** Text size in pixels. */
    public float textSizePx = xd.g_2.c(10f);

    public boolean isEnabled() {
        return a && enabled;
    }

    public int textColor() {
        return e;
    }

    public float textSize() {
        return textSizePx;
    }
}
