package tasks;

/** The result of an ad SDK call that completes later. */
public interface PendingResult {
}
