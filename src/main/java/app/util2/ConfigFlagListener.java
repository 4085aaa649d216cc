/*
 * On an enabled signal, h turns on vc.a_2.b and calls b on the shared instance, guarded by cd.a_2.
 * invoke only checks its listener's type.
 */
package app.util2;

public final class ConfigFlagListener implements com.facebook.internal.k_2.a_2, ug.n_2.a_2 {
    /**
     * Integer division truncates. Example: scaledAtLeast(10, 3, 4, 1, 9) = max(30/4 + 1, 9) =
     * max(8, 9) = 9.
     */
    public static int scaledAtLeast(int value, int numerator, int denominator, int offset, int minimum) {
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    @Override // com.facebook.internal.k_2.a_2
    public void h(boolean enabled) {
        if (enabled) {
            vc.a_2 instance = vc.a_2.a;
            // When cd.a_2.b reports the class, nothing runs. A throwable from the calls below goes
            // to cd.a_2.a instead of propagating.
            if (cd.a_2.b(vc.a_2.class)) {
                return;
            }
            try {
                vc.a_2.b = true;
                vc.a_2.a.b();
            } catch (Throwable throwable) {
                cd.a_2.a(vc.a_2.class, throwable);
            }
        }
    }

    @Override // ug.n_2.a_2
    public void invoke(Object listener) {
        ((hf.b_2) listener).getClass();
    }
}
