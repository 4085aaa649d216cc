/*
 * Wraps an ActivityResultLauncher so callers start it through a(input, options); of() is a factory
 * equal to the constructor.
 */
package h;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A registered activity-result launcher, launched with a(input, options).
 */
public final class b_2<I> {
    public final ActivityResultLauncher<I> launcher;

    public b_2(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public static <I> b_2<I> of(ActivityResultLauncher<I> launcher) {
        return new b_2<>(launcher);
    }

    public void a(I input, ActivityOptionsCompat options) {
        // Launches with the given options; the result goes to the callback registered with the
        // launcher.
        launcher.launch(input, options);
    }
}
