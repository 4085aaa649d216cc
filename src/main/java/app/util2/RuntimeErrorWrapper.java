/*
 * Unchecked exception holding a message; the int overload ignores its second argument.
 */
package app.util2;

public final class RuntimeErrorWrapper extends RuntimeException {
    public RuntimeErrorWrapper(String str) {
        super(str);
    }

    public RuntimeErrorWrapper(String str, int i) {
        this(str);
    }
}
