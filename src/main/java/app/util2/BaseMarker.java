/*
 * Marker interface that extends Marker and declares nothing more.
 */
package app.util2;

public interface BaseMarker extends Marker {
}
