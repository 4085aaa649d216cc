package app.async;

import android.os.AsyncTask;

/**
 * Base of the app's AsyncTasks.
 * <p>
 * A task either overrides the plain AsyncTask methods ({@code onPreExecute}, {@code doInBackground},
 * {@code onPostExecute}) or the hooks below, which those methods call by default:
 * <ul>
 * <li>before the work, on the main thread: {@link #onPreRun}, {@link #onTaskStarted}, {@link #onTaskStart};</li>
 * <li>the work, on a background thread: {@link #runInBackground};</li>
 * <li>after the work, on the main thread: {@link #onPostRun}, {@link #onTaskFinished}, {@link #onTaskDone}.</li>
 * </ul>
 * The hooks of one moment are alternative names for the same step; a task overrides one of them.
 * Start a task with {@code executor.TaskExecutor.execute}.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /** Names this run; screens use it as the id of the task's progress dialog. */
    public final String taskId = java.util.UUID.randomUUID().toString();

    /** A message about this run that a task hands to its listener when it starts; null unless set. */
    public String error;

    @Override
    protected void onPreExecute() {
        onPreRun();
        onTaskStarted();
        onTaskStart();
    }

    @Override
    protected Result doInBackground(Params... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Result result) {
        onPostRun(result);
        onTaskFinished(result);
        onTaskDone(result);
    }

    /** Runs on the main thread before {@link #runInBackground}. */
    public void onPreRun() {
    }

    /** Runs on the main thread before {@link #runInBackground}. */
    public void onTaskStarted() {
    }

    /** Runs on the main thread before {@link #runInBackground}. */
    public void onTaskStart() {
    }

    /** The work of the task, on a background thread. */
    @SuppressWarnings("unchecked")
    public Result runInBackground(Params... params) {
        return null;
    }

    /** Runs on the main thread with the result of {@link #runInBackground}, unless cancelled. */
    public void onPostRun(Result result) {
    }

    /** Runs on the main thread with the result of {@link #runInBackground}, unless cancelled. */
    public void onTaskFinished(Result result) {
    }

    /** Runs on the main thread with the result of {@link #runInBackground}, unless cancelled. */
    public void onTaskDone(Result result) {
    }
}
