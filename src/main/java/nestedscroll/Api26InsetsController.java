package nestedscroll;

import android.view.Window;

/** Insets controller for API 26 to 29: the system UI flags, as before API 26. */
public class Api26InsetsController extends LegacyInsetsController {
    public Api26InsetsController(Window window, DecorViewWrapper decorViewWrapper) {
        super(window, decorViewWrapper);
    }
}
