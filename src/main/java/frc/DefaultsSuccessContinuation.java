package frc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Once the defaults are stored, the task ends with no value. */
public final class DefaultsSuccessContinuation implements SuccessContinuation<Object, Void> {
    @Override
    public Task<Void> then(Object container) {
        return Tasks.forResult(null);
    }
}
