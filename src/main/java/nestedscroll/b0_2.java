package nestedscroll;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A window insets listener that works on q1_2. It is an androidx OnApplyWindowInsetsListener too,
 * so it can be set with ViewCompat.setOnApplyWindowInsetsListener.
 */
public interface b0_2 extends OnApplyWindowInsetsListener {
    q1_2 a(View view, q1_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        q1_2 result = a(view, new q1_2(insets));
        return result == null ? insets : result.toWindowInsetsCompat();
    }
}
