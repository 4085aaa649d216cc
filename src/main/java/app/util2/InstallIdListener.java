package app.util2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.ThLogger;

/** Logs the installation id once it is known (or why it is not). */
public final class InstallIdListener implements OnCompleteListener<String> {
    public static final ThLogger LOG = new ThLogger("InstallIdListener");
    public static volatile String installId;

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            installId = task.getResult();
            LOG.debug("Installation id: " + installId);
        } else {
            LOG.error("Fail to get installation id", task.getException());
        }
    }
}
