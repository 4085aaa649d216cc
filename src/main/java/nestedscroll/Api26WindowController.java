package nestedscroll;

import android.view.Window;

/** Window controller for API 26 to 29: the system UI visibility flags, as before API 26. */
public class Api26WindowController extends LegacyWindowController {
    public Api26WindowController(Window window, WindowInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
