package functions;

/** Runs when a background job has completed. */
public interface CompletionAction {
    void run() throws Exception;
}
