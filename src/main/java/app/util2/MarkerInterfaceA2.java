/*
 * Empty interface that declares no methods or constants at all.
 */
package app.util2;

public interface MarkerInterfaceA2 {
}
