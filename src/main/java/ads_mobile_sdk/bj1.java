package ads_mobile_sdk;

import android.view.View;
import android.view.WindowManager;

/**
 * Keeps an ad overlay window (the frame) pinned to its anchor view while the page scrolls: a()
 * moves the overlay to the anchor's place on screen.
 */
public class bj1 {
    public final View anchor;

    public bj1(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Moves the overlay frame to the anchor: at its top edge plus offset, or for position
     * "bottom" at its bottom edge minus offset. Does nothing while either view is detached.
     */
    public static void a(View frame, lw0 owner, String position, WindowManager.LayoutParams params,
            int offset, bj1 handler, WindowManager windowManager) {
        View anchor = handler.anchor;
        if (anchor == null || !anchor.isAttachedToWindow() || !frame.isAttachedToWindow()) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        params.x = location[0];
        params.y = "bottom".equals(position)
                ? location[1] + anchor.getHeight() - offset
                : location[1] + offset;
        windowManager.updateViewLayout(frame, params);
    }
}
