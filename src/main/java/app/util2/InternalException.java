/*
 * Unchecked exception that carries only a message string.
 */
package app.util2;

public final class InternalException extends RuntimeException {
    public InternalException(String str) {
        super(str);
    }
}
