package listeners;

import app.remoteconfig2.FrcManager;

import com.google.android.gms.tasks.OnSuccessListener;

/** Logs that the remote config custom conditions were set. */
public final class SuccessListener implements OnSuccessListener<Object> {
    @Override
    public void onSuccess(Object result) {
        FrcManager.logger.debug("setCustomConditions success: " + result);
    }
}
