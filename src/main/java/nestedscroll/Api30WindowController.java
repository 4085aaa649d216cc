/*
 * Hides system bars and sets swipe-to-reveal behavior through the platform insets controller of
 * the window held by the superclass. Both methods do nothing when the window has no controller.
 */
package nestedscroll;

import android.view.Window;
import android.view.WindowInsetsController;

import insetscontrol.WindowController;

/** Window controller from API 30: the window's insets controller. */
public class Api30WindowController extends WindowController {
    public Api30WindowController(Window window, WindowInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }

    @Override
    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(types);
        }
    }

    @Override
    public void applyBehavior() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // Bars swiped back in show only briefly before hiding again.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
