/*
 * RuntimeException whose message comes from TextHelpers.concat("r: ", i), or from a given message
 * with a cause.
 */
package app.util2;

public final class ValueException extends RuntimeException {
    public ValueException(int i) {
        super(TextHelpers.concat("r: ", i));
    }

    public ValueException(String str, Throwable th) {
        super(str, th);
    }
}
