/*
 * Every method ends in one debug call on the given logger, with the message followed by the
 * value's string form. The StringBuilder variants go through log(StringBuilder, ...) and the
 * String variants through log(String, ...).
 */
package logutil;

import app.core.ThLogger;

/**
 * Shared "message + value" debug logging: appends the value to the message and logs the result
 * through the given logger at debug level.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void log(StringBuilder message, Object value, ThLogger logger) {
        // Appends into the caller's builder, so the builder still holds the value afterwards, and
        // a second call with it would append again.
        message.append(value);
        logger.debug(message.toString());
    }

    public static void log(String message, Object value, ThLogger logger) {
        logger.debug(message + value);
    }

    public static void logAppended(StringBuilder message, Object value, ThLogger logger) {
        log(message, value, logger);
    }

    public static void logWithSuffix(StringBuilder message, Object value, ThLogger logger) {
        log(message, value, logger);
    }

    public static void appendAndLog(StringBuilder message, Object value, ThLogger logger) {
        log(message, value, logger);
    }

    public static void logValue(String message, Object value, ThLogger logger) {
        log(message, value, logger);
    }

    public static void logWithValue(String message, Object value, ThLogger logger) {
        log(message, value, logger);
    }

    public static void debugConcat(String message, Object value, ThLogger logger) {
        log(message, value, logger);
    }
}
