/*
 * Contract that maps a source and an int to a result marker.
 */
package app.util2;

public interface Resolver {
    ResultMarker resolve(jh.h_2 source, int i);
}
