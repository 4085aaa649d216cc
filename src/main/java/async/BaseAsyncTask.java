package async;

import app.async.AsyncTaskBase;

/**
 * Another name of {@link AsyncTaskBase}, kept for the tasks that extend it under this name.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTaskBase<Params, Progress, Result> {
}
