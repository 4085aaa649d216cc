/*
 * Marker type for the string, view and error states that AdStyle holds.
 */
package ad.layout;

public interface AdStateMarker {
}
