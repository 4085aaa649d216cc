/*
 * Another TaskListener subtype that declares no methods, so it only narrows the type.
 */
package app.util2;

public interface TransportListener extends TaskListener {
}
