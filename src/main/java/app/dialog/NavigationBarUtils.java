/*
 * Wraps the API 29 call that stops the system from adding a contrast scrim behind the navigation
 * bar; callers must check the SDK level first.
 */
package app.dialog;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

public final class NavigationBarUtils {
    @RequiresApi(Build.VERSION_CODES.Q)
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
