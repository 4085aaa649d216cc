package app.util2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig2.CustomConditions;
import app.remoteconfig2.FrcManager;

/**
 * Completion of the custom-conditions updates that were held back until the remote config was
 * ready: when they changed the conditions, the remote config is fetched again.
 */
public final class FlushCompleteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            CustomConditions.LOG.debug("Pending custom conditions applied, refetch");
            FrcManager.refetch();
        }
    }
}
