package app.util;

/** Errors for values that a stream does not allow to be null. */
public final class NullCheckUtil {
    private NullCheckUtil() {
    }

    public static NullPointerException createNullError(String prefix) {
        return new NullPointerException(prefix + " Null values are generally not allowed.");
    }
}
