package asynctask;

import java.util.UUID;

import app.async.AsyncTaskBase;

/**
 * A background task that carries an id of its own, so that its start and end can be matched in
 * the log. It works on plain objects: a subclass overrides the hooks of {@link AsyncTaskBase}.
 */
public abstract class ManagedAsyncTask extends AsyncTaskBase<Object, Object, Object> {
    public final String taskId = UUID.randomUUID().toString();
}
