package insetscontrol;

import android.view.Window;

import nestedscroll.WindowInsetsHelper;

/**
 * Shows and hides a window's system bars. The types are WindowInsets types: 1 the status bars, 2
 * the navigation bars. Each API level has its own controller.
 */
public abstract class WindowController {
    public static final int STATUS_BARS = 1;
    public static final int NAVIGATION_BARS = 2;

    public final Window window;
    public final WindowInsetsHelper insetsHelper;

    protected WindowController(Window window, WindowInsetsHelper insetsHelper) {
        this.window = window;
        this.insetsHelper = insetsHelper;
    }

    /** Hides the system bars of the given types. */
    public abstract void hide(int types);

    /** Lets a swipe bring hidden bars back for a moment. */
    public abstract void applyBehavior();
}
