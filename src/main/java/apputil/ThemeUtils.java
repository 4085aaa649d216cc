package apputil;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

import utils.PackageUtils;

/** Theme queries of the app's screens. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** True when the system (or the app's configuration) is in night mode. */
    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Dark status bar icons when light is true, white icons when false. */
    public static void updateStatusBar(Window window, boolean light) {
        PackageUtils.setLightStatusBar(window, light);
    }
}
