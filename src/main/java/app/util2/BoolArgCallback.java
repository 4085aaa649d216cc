/*
 * Callback taking a boolean and a Kotlin Continuation, the shape a suspending function compiles
 * to.
 */
package app.util2;

import kotlin.coroutines.Continuation;

public interface BoolArgCallback {
    Object apply(boolean z, Continuation continuation2);
}
