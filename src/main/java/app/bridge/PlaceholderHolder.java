/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package app.bridge;

public final class PlaceholderHolder {
}
