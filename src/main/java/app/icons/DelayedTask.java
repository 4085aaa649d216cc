package app.icons;

import app.runtime.SafeRunnable;

/**
 * A task that can be posted to the main thread and
 * reports errors through the log rather than
 * crashing the process.
 */
public interface DelayedTask extends SafeRunnable {

    /**
     * Errors go to AdaptiveRenderer.logError and are dropped while logging is disabled.
     */
    @Override
    default void onError(Throwable t) {
        AdaptiveRenderer.logError(t);
    }
}
