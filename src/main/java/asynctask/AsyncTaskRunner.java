package asynctask;

import android.os.AsyncTask;

import executor.TaskExecutor;

/**
 * Runs an AsyncTask on the shared AsyncTask thread pool. {@link #run} and {@link #execute} do the
 * same; both hand over to {@link TaskExecutor}.
 */
public final class AsyncTaskRunner {

    private AsyncTaskRunner() {
    }

    @SafeVarargs
    public static <Params> void run(AsyncTask<Params, ?, ?> task, Params... params) {
        TaskExecutor.execute(task, params);
    }

    @SafeVarargs
    public static <Params> void execute(AsyncTask<Params, ?, ?> task, Params... params) {
        TaskExecutor.execute(task, params);
    }
}
