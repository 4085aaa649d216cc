/*
 * Marker type with one shared instance that has no behavior, exposed as action.
 */
package app.crypto;

public interface Placeholder {
    Placeholder action = new Placeholder() {};
}
