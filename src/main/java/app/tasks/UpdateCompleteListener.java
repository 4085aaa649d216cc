package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig2.CustomConditions;
import app.remoteconfig2.FrcManager;

/**
 * Completion of a custom-conditions update: when the conditions changed, the remote config is
 * fetched again so that values depending on them are refreshed.
 */
public final class UpdateCompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            CustomConditions.LOG.debug("Custom conditions updated, refetch");
            FrcManager.refetch();
        }
    }
}
