package callback;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener of the notification cleaner guide: pads the root view by the top and bottom
 * system bar insets, so the content stays clear of the status and navigation bars.
 */
public final class ExactAlarmCallback implements OnApplyWindowInsetsListener {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
