/*
 * Contract for handling one kj3 item with a Kotlin Continuation, returning an Object.
 */
package app.util2;

import ads_mobile_sdk.kj3;

import kotlin.coroutines.Continuation;

public interface Processor {
	Object process(kj3 item, Continuation continuation);
}
