/*
 * Set as a view's window-insets listener, it adds inset sizes to the view's padding on each
 * dispatch, but only on the sides whose bits are set in flags. Every call starts again from the
 * padding saved on the first call, so repeated dispatches replace the inset part instead of adding
 * to it. Bits combine by OR: TOP | BOTTOM is 10, which pads the top and bottom and leaves the left
 * and right at their base values.
 */
package utils;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a screen's content view by the system bar insets on the sides named in its flags
 * (1 left, 2 top, 4 right, 8 bottom), on top of the padding the view had when first laid out.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    public final int flags;
    private int[] basePadding;

    public InsetsListener(int flags) {
        this.flags = flags;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Saved once, on the first dispatch; later calls reuse it, so the padding stays base plus
        // current inset rather than growing each time.
        if (basePadding == null) {
            basePadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(),
                    view.getPaddingRight(), view.getPaddingBottom()};
        }
        int left;
        int top;
        int right;
        int bottom;
        // From API 30 the display cutout is added to the system bars; older releases use the
        // system window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.graphics.Insets bars = insets.getInsets(
                    WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            left = bars.left;
            top = bars.top;
            right = bars.right;
            bottom = bars.bottom;
        } else {
            left = insets.getSystemWindowInsetLeft();
            top = insets.getSystemWindowInsetTop();
            right = insets.getSystemWindowInsetRight();
            bottom = insets.getSystemWindowInsetBottom();
        }
        view.setPadding(
                basePadding[0] + ((flags & LEFT) != 0 ? left : 0),
                basePadding[1] + ((flags & TOP) != 0 ? top : 0),
                basePadding[2] + ((flags & RIGHT) != 0 ? right : 0),
                basePadding[3] + ((flags & BOTTOM) != 0 ? bottom : 0));
        return insets;
    }
}
