/*
 * Declares no methods; implementing it only marks a type.
 */
package app.util2;

public interface MarkerInterface3 {
}
