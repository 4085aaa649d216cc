package jobs;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Base of the app's background job services (database and recycle bin clean-ups, config sync).
 * A service does its work in {@link #onHandleWork} or, by default, in {@link #handleWork}, on the
 * service's worker thread.
 */
public abstract class BaseJobIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        handleWork(intent);
    }

    /** The work for one enqueued intent; called by {@link #onHandleWork} unless that is overridden. */
    public void handleWork(Intent intent) {
    }
}
