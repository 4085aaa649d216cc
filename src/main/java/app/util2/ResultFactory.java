/*
 * Factory that creates a result given only a Kotlin Continuation, as suspending functions compile.
 */
package app.util2;

import kotlin.coroutines.Continuation;

public interface ResultFactory {
    Object create(Continuation continuation2);
}
