package tasks;

/**
 * A running piece of work that can be asked to stop.
 */
public interface Cancellable {
    /** Asks the work to stop; returns whether it was still running. */
    boolean cancel(boolean mayInterruptIfRunning);
}
