package frc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

/** Once the defaults are stored, the task ends with no value. */
public final class DefaultsSuccessContinuation implements SuccessContinuation<b_2, Void> {
    @Override
    public Task<Void> then(b_2 container) {
        return Tasks.forResult(null);
    }
}
