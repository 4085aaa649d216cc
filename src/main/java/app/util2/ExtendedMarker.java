/*
 * Interface that extends BaseMarker and declares no methods of its own.
 */
package app.util2;

public interface ExtendedMarker extends BaseMarker {
}
