package deviceinfo;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** The screen figures of the device status screen. */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    /** The full screen size in pixels, as "width x height" (e.g. "1080 x 2400"). */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels + " x " + metrics.heightPixels;
    }
}
