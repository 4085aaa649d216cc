/*
 * Checked exception without a message; the int constructor ignores its argument.
 */
package app.util2;

public final class ParameterlessException extends Exception {
    public ParameterlessException() {
    }

    public ParameterlessException(int i) {
        this();
    }
}
