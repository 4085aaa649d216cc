package core;

/**
 * A task behind a progress dialog, looked up by its dialog's key in ProgressTaskManager.
 */
public interface ProgressTask {
    boolean isRunning();
}
