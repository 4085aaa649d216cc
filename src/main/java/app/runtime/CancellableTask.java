package app.runtime;

/**
 * A scheduled task that can be marked cancelled (it then does nothing when it runs) and be marked
 * live again when it is rescheduled.
 */
public interface CancellableTask {
    void setCancelled(boolean cancelled);
}
