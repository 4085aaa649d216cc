/*
 * Empty interface; implementing it adds no methods to a class.
 */
package app.util2;

public interface MarkerTypeTwo {
}
