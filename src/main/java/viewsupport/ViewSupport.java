package viewsupport;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers: the per-view animator handles and the window-insets listener setter (the same
 * thing as nestedscroll.ViewCompatHelper, under the names that these callers use).
 */
public final class ViewSupport {
    public static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();
    public static final WeakHashMap<View, ViewAnimatorSupport> animators = new WeakHashMap<>();

    private ViewSupport() {
    }

    /** Sets the view's insets listener (null clears it); the insets are asked for again. */
    static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setListener(View view, OnApplyWindowInsetsListener listener) {
            setInsetsListener(view, listener);
        }
    }

    public static final class InsetsImpl {
        private InsetsImpl() {
        }

        public static void setOnApplyInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            setInsetsListener(view, listener);
        }

        public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            setInsetsListener(view, listener);
        }
    }
}
