package app.util2;

import coroutines.Continuation2;

/**
 * Callback that receives a boolean plus the continuation to resume, and returns an untyped result.
 */
public interface BoolArgCallback {
    Object apply(boolean z, Continuation2 continuation2);
}
