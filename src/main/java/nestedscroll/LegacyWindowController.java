/*
 * Hides system bars by setting the decor view's system UI visibility flags, taking the decor view
 * from the superclass's insets helper. It only ever adds flags and clears none.
 */
package nestedscroll;

import android.view.View;
import android.view.Window;

import insetscontrol.WindowController;

/** Window controller before API 26: hides bars through the system UI visibility flags. */
public class LegacyWindowController extends WindowController {
    public LegacyWindowController(Window window, WindowInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void hide(int types) {
        View decor = insetsHelper.decorView;
        // Starting from the current flags keeps any that are already set, so a repeated hide call
        // changes nothing.
        int flags = decor.getSystemUiVisibility();
        if ((types & STATUS_BARS) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((types & NAVIGATION_BARS) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decor.setSystemUiVisibility(flags);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void applyBehavior() {
        View decor = insetsHelper.decorView;
        // Sticky immersive mode is added on top of the existing flags, keeping any hide flags
        // already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
