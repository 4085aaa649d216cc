/*
 * Hides and shows system bars, sets their swipe behavior and switches light status and navigation
 * bar appearance, all through the window's platform insets controller. Each method asks the window
 * for that controller on every call instead of caching it. When the window returns null, the call
 * does nothing, so requests made before a controller exists are dropped rather than queued.
 */
package nestedscroll;

import android.view.Window;
import android.view.WindowInsetsController;

import insets.InsetsController;

/** Insets controller from API 30: the window's own insets controller. */
public class Api30InsetsController extends InsetsController {
    public final Window window;
    public final DecorViewWrapper decorViewWrapper;

    public Api30InsetsController(Window window, DecorViewWrapper decorViewWrapper) {
        this.window = window;
        this.decorViewWrapper = decorViewWrapper;
    }

    @Override
    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(types);
        }
    }

    @Override
    public void show(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.show(types);
        }
    }

    @Override
    public void applyImmersiveBehavior() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // Bars hidden by hide() reappear for a moment on a swipe and then hide again, rather
            // than staying shown.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            // The second argument is a mask, so only the light-status bit changes and other
            // appearance bits survive. For example, light true passes the flag and sets the bit,
            // while false passes 0 and clears it.
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            // The same set-or-clear scheme applies, limited to the light-navigation bit.
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }
}
