/*
 * Contract for turning an item of type T into a String description.
 */
package app.common.describe;

public interface ItemDescriber<T> {
    String describe(T data);
}
