package exceptions;

/** Turns any throwable into one that can be thrown without being declared. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** The throwable itself when it is a RuntimeException, else a RuntimeException around it. */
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
