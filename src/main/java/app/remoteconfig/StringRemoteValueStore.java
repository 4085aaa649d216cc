/*
 * Fixes the key type parameter to String and adds no behavior.
 */
package app.remoteconfig;

public final class StringRemoteValueStore extends RemoteValueStore<String> {
}
