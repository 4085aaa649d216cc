package nestedscroll;

import android.view.View;

/** The window's decor view, whose system bars the window controllers show and hide. */
public final class WindowInsetsHelper {
    public final View decorView;

    public WindowInsetsHelper(View decorView) {
        this.decorView = decorView;
    }
}
