/*
 * Empty interface: implementing it adds no methods and only tags the type.
 */
package app.util2;

public interface ExtensionMarker {
}
