/*
 * Empty marker interface for the type a Resolver returns.
 */
package app.util2;

public interface ResultMarker {
}
