package windowinsets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener that works on InsetsSnapshot. It is an androidx
 * OnApplyWindowInsetsListener too, so it can be set with ViewCompat.setOnApplyWindowInsetsListener.
 */
public interface InsetsApplyListener extends OnApplyWindowInsetsListener {
    InsetsSnapshot onApply(View view, InsetsSnapshot insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsSnapshot result = onApply(view, new InsetsSnapshot(insets));
        return result == null ? insets : result.insets;
    }
}
