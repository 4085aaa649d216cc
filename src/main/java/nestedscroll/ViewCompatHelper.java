package nestedscroll;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers: the per-view animator handles and the window-insets listener setter (the same
 * thing under the names that its callers use).
 */
public final class ViewCompatHelper {
    public static final WeakHashMap<View, ViewTagHolder> holderMap = new WeakHashMap<>();
    public static final WeakHashMap<View, ViewPropertyInfo> viewPropertyMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    /** Sets the view's insets listener (null clears it); the insets are asked for again. */
    static void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            setListener(view, listener);
        }
    }

    public static final class WindowInsetsSupport {
        private WindowInsetsSupport() {
        }

        public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            setListener(view, listener);
        }
    }
}
