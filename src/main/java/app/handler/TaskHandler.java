package app.handler;

import android.os.Handler;
import android.os.Looper;

import app.mireria.task.CleanJunkTask;

/**
 * Hands a junk clean's progress from the clean threads to its listener on the main thread.
 */
public final class TaskHandler extends Handler {
    public final CleanJunkTask task;

    public TaskHandler(CleanJunkTask task) {
        super(Looper.getMainLooper());
        this.task = task;
    }

    /** Reports the bytes cleaned so far. */
    public void postProgress(final long cleanedSize) {
        post(() -> {
            CleanJunkTask.CleanListener listener = task.listener;
            if (listener != null && !task.isCancelled()) {
                listener.onCleanProgressUpdate(cleanedSize);
            }
        });
    }
}
