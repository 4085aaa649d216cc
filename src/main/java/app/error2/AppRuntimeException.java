/*
 * Final unchecked exception whose only constructor requires a message.
 */
package app.error2;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }
}
