package executor;

import android.os.AsyncTask;

/**
 * Starts the app's AsyncTasks on the shared AsyncTask thread pool, so that several tasks (a scan
 * and a clean, say) run side by side instead of queueing behind one another on the serial
 * executor that {@link AsyncTask#execute} uses.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    @SafeVarargs
    public static <Params> void execute(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
