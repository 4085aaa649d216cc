package ad.appopen;

import core.AppLogger;
import events.Dispatcher;

public final class RetryLogger implements Dispatcher.Callback {
    @Override
    public void invoke(Object event) {
        // Events are ignored.
    }

    /**
     * The count is appended right after the prefix, so the prefix must end with its own separator.
     */
    public static void logRetry(String prefix, int retriedTimes, AppLogger appLogger) {
        appLogger.debug(new StringBuilder(prefix).append(retriedTimes).toString());
    }
}
