/*
 * Subclasses turn an int, a long and an Exception into a Task.
 */
package app.util2;

import com.google.android.gms.tasks.Task;

public abstract class FailedTaskFactory {
    public abstract Task createFailureTask(int i, long j, Exception exc);
}
