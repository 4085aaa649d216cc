/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package app.util2;

public final class ValidationException extends Exception {
	public ValidationException(String str) {
		super(str);
	}
}
