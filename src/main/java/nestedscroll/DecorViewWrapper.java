package nestedscroll;

import android.view.View;

/** The window's decor view, whose system bars the insets controllers show and hide. */
public final class DecorViewWrapper {
    public final View decorView;

    public DecorViewWrapper(View decorView) {
        this.decorView = decorView;
    }
}
