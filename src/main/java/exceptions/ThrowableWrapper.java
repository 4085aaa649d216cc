package exceptions;

/** Turns any throwable into an unchecked one (errors and runtime exceptions as they are). */
public final class ThrowableWrapper {
    private ThrowableWrapper() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
