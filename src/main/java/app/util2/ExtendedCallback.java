/*
 * Subtype of BaseListener that declares no methods of its own.
 */
package app.util2;

public interface ExtendedCallback extends BaseListener {
}
