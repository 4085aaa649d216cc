package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lays an activity out edge to edge: the content goes under transparent system bars, and the
 * content view pads itself by the insets (ThinkActivity installs that listener in onPostCreate).
 */
public final class m_2 {
    private m_2() {
    }

    public static void a(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
