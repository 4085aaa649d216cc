package callbacks;

/**
 * Result callback of the game list set-up task started by the main screen's presenter; the task
 * reads the presenter from it when it finishes.
 */
public final class TaskCallback {
    public final Object presenter;

    public TaskCallback(Object presenter) {
        this.presenter = presenter;
    }
}
