package ad.appopen;

import app.core.ThLogger;
import events.Listeners;

public final class RetryLogger implements Listeners.Callback {
    @Override
    public void invoke(Object event) {
        // Events are ignored.
    }

    /**
     * The count is appended right after the prefix, so the prefix must end with its own separator.
     */
    public static void logRetry(String prefix, int retriedTimes, ThLogger appLogger) {
        appLogger.debug(new StringBuilder(prefix).append(retriedTimes).toString());
    }

    /** Same as logRetry: the value is appended right after the prefix. */
    public static void logWithValue(String prefix, int value, ThLogger appLogger) {
        appLogger.debug(prefix + value);
    }

    /** Same as logRetry, for a count. */
    public static void logCount(String prefix, int count, ThLogger appLogger) {
        appLogger.debug(prefix + count);
    }

    /** Same as logRetry, for any int. */
    public static void log(String prefix, int value, ThLogger appLogger) {
        appLogger.debug(prefix + value);
    }
}
