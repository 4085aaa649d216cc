/*
 * Holds one shared coroutine scope, built from the main-thread dispatcher combined with a second
 * context element.
 */
package app.cylalix;

import core.DispatcherProvider;

public final class CylalixScope {
    public static final p00.d_2 scope = k00.n0_2.a(
            oz.h_2.b_2.a_2.d(
                    DispatcherProvider.main(),
                    k00.d1_2.a
            )
    );
}
