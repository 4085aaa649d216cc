// Part of the stand-in for MPAndroidChart (not served): its utilities (Utils).
package xd;

import android.content.res.Resources;

public final class g_2 {
    private g_2() {
    }

    /** dp to pixels on the system's display metrics. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
