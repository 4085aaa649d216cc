package deviceinfo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen facts shown on the init-engine screen.
 */
public final class ScreenInfoUtils {
    private ScreenInfoUtils() {
    }

    /** The real size of the default display in pixels, as "width x height". */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics.widthPixels + " x " + metrics.heightPixels;
    }
}
