/*
 * Forwards debug and warning messages to a single settable logger held by a static instance; while
 * no logger is set, messages are dropped.
 */
package app.log2;

public final class LogHolder {
    public Logger logger;
    public static final LogHolder INSTANCE = new LogHolder();
    public static void debug(String message, Object... args) {
        // The logger is read once into a local so the null check and the call see the same logger.
        Logger logger = INSTANCE.logger;
        if (logger != null) {
            logger.debug(message, args);
        }
    }

    public static void warning(String message, Object... args) {
        Logger logger = INSTANCE.logger;
        if (logger != null) {
            logger.warning(message, args);
        }
    }
}
