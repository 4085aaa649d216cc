/*
 * Checked exception with only the implicit no-argument constructor and no message.
 */
package app.util2;

public final class InvalidStateException extends Exception {
}
