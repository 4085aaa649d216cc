/*
 * Returns the insets that the given WindowInsets reports for type mask 16, using getInsets(int),
 * which needs API 30.
 */
package app.bridge;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static Insets getSystemGesturesInsets(WindowInsets insets) {
        Insets insset = insets.getInsets(16);
        return insset;
    }
}
