/*
 * Factory that creates a result from a kj3 value and a Kotlin Continuation.
 */
package app.util2;

import ads_mobile_sdk.kj3;

import kotlin.coroutines.Continuation;

public interface SuspendFactory {
    Object create(kj3 value, Continuation continuation2);
}
