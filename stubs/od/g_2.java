// Part of the stand-in for MPAndroidChart (not served): a horizontal limit line on a y axis (LimitLine).
package od;

import android.graphics.Color;
import android.graphics.Paint;

public class g_2 extends b_2 {
    /** The y value of the line. */
    public float f;
    /** Line width in pixels. */
    public float g = 2f;
    /** Line colour. */
    public int h = Color.rgb(237, 91, 91);
    /** Style of the label text. */
    public Paint.Style i = Paint.Style.FILL_AND_STROKE;
    /** Label, drawn when not empty. */
    public String j = "";
    /** Where the label goes. */
    public a_2 k = a_2.RIGHT_TOP;

    public g_2() {
    }

    public g_2(float limit) {
        this.f = limit;
    }

    public enum a_2 {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }
}
