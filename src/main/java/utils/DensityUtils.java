package utils;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixel conversion, rounded to the nearest whole pixel. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Uses the system display density (no context needed). */
    public static int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
