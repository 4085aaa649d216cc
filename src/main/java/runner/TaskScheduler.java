package runner;

/** Runs a runnable after a delay, and can cancel it before it runs. */
public interface TaskScheduler {
    void scheduleWithDelay(long delayInMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
