/*
 * Interface extending MarkerContract without adding any members.
 */
package app.util2;

public interface ExtendedMarker2 extends MarkerContract {
}
