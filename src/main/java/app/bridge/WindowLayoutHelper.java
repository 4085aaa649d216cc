/*
 * Sets the display-cutout layout mode on the given window params to 3 and changes no other field.
 */
package app.bridge;

import android.view.WindowManager;

public final class WindowLayoutHelper {
    public static void useAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
