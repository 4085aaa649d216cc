/*
 * Empty interface used only as a type tag; it declares no methods.
 */
package app.util2;

public interface MarkerInterface {
}
