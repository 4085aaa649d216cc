/*
 * Contract for reading a value from a Gson JsonElement; the Continuation parameter gives it the
 * shape of a Kotlin suspending function.
 */
package app.util2;

import kotlin.coroutines.Continuation;

public interface JsonValueAdapter {
	Object readValue(com.google.gson.JsonElement json, Continuation continuation);
}
