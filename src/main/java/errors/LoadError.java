/*
 * Describes an ad load or show failure as a type, a code and a message. Each static factory builds
 * an INTERNAL error with code -1; they differ only in whether a cause is attached and added to the
 * message.
 */
package errors;

/**
 * Why an ad could not be loaded or shown: a type (one of the constants), a code (-1 when none)
 * and a message, with the exception that caused it when there was one.
 */
public final class LoadError {
    /**
     * The type values; each factory below uses only INTERNAL.
     */
    public static final int INTERNAL = 0;
    public static final int NO_CONTENT = 1;
    public static final int TIMEOUT = 2;
    public static final int INCORRECT_CONTENT = 3;
    public static final int BAD_REQUEST = 4;

    public final int type;
    public final int code;
    public final String message;
    /**
     * Null when no exception was given.
     */
    public final Throwable cause;

    public LoadError(int type, int code, String message) {
        this(type, code, message, null);
    }

    public LoadError(int type, int code, String message, Throwable cause) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static LoadError withMessage(String message) {
        return new LoadError(INTERNAL, -1, message);
    }

    /**
     * Same result as withMessage.
     */
    public static LoadError fromMessage(String message) {
        return withMessage(message);
    }

    public static LoadError withCause(String message, Throwable cause) {
        // Message "Load failed" with a cause whose message is "timeout" gives "Load failed:
        // timeout"; a null cause leaves the message unchanged.
        String detail = cause == null ? message : message + ": " + cause.getMessage();
        return new LoadError(INTERNAL, -1, detail, cause);
    }

    /**
     * The two-argument create and fromException both return what withCause returns.
     */
    public static LoadError create(String message, Throwable cause) {
        return withCause(message, cause);
    }

    public static LoadError create(String message) {
        return withMessage(message);
    }

    public static LoadError fromException(String message, Throwable cause) {
        return withCause(message, cause);
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The cause is not printed.
        return "LoadError{type=" + type + ", code=" + code + ", message='" + message + "'}";
    }
}
