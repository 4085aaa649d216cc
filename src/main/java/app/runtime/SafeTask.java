package app.runtime;

/**
 * Another name of {@link SafeRunnable}: a task whose failures go to {@link #onError(Throwable)}.
 */
public interface SafeTask extends SafeRunnable {
}
