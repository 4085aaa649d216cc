package checks;

/** Checks that arguments are given (not null). */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** The value itself; throws NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Same as {@link #requireNonNull(Object, String)}. */
    public static <T> T checkNotNull(T value, String message) {
        return requireNonNull(value, message);
    }
}
