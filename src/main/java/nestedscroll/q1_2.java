package nestedscroll;

import androidx.core.view.WindowInsetsCompat;

import a3.d_2;

/**
 * Window insets as the insets listeners (b0_2) see them: a wraps the platform insets and gives, by
 * f(typeMask), the insets of the asked types (WindowInsetsCompat.Type bits); b is the consumed
 * (all zero) insets.
 */
public final class q1_2 {
    public static final q1_2 b = new q1_2(WindowInsetsCompat.CONSUMED);

    public final Impl a;

    public q1_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    public WindowInsetsCompat toWindowInsetsCompat() {
        return a.insets;
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask, in pixels (a left, b top, c right, d bottom). */
        public d_2 f(int typeMask) {
            return d_2.of(insets.getInsets(typeMask));
        }
    }
}
