package nestedscroll;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers: the per-view animator handles (a) and, in d_2, the window-insets listener setter.
 */
public final class v0_2 {
    public static WeakHashMap<View, d1_2> a = null;

    private v0_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        /** Sets the view's insets listener (null clears it) and asks for the insets again. */
        public static void l(View view, View.OnApplyWindowInsetsListener listener) {
            view.setOnApplyWindowInsetsListener(listener);
            view.requestApplyInsets();
        }
    }
}
