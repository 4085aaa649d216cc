/*
 * Returns the navigation bar insets from window insets, using the type-based getInsets lookup.
 */
package app.bridge;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsUtils {
    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }
}
