package app.icons;

import app.runtime.SafeTask;

/**
 * Task whose errors are logged through {@link AdaptiveRenderer}.
 */
public interface PlaybackErrorListener extends SafeTask {

    /**
     * Routes task errors to AdaptiveRenderer.logError, which drops them while logging is disabled.
     */
    @Override
    default void onError(Throwable t) {
        AdaptiveRenderer.logError(t);
    }
}
