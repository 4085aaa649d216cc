package nestedscroll;

import android.view.Window;

/** Window controller from API 35: the window's insets controller, as from API 30. */
public class Api35WindowController extends Api30WindowController {
    public Api35WindowController(Window window, WindowInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
