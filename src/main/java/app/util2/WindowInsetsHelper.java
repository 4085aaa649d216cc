/*
 * Two static platform helpers: one queries an SDK extension version and one changes the status-bar
 * appearance.
 */
package app.util2;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * Passing appearance 0 under the light-status-bars mask clears only that flag and leaves the
     * other appearance bits as they were.
     */
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
