/*
 * Contract for posting runnables after a delay in milliseconds and for cancelling all pending
 * ones.
 */
package app.util2;

public interface TaskScheduler {
    void postDelayed(Runnable runnable, long delayMs);
    void cancelAll();
}
