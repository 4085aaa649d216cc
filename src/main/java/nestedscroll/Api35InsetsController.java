package nestedscroll;

import android.view.Window;

/** Insets controller from API 35: the window's own insets controller, as from API 30. */
public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, DecorViewWrapper decorViewWrapper) {
        super(window, decorViewWrapper);
    }
}
