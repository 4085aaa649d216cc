package w2;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Queues work for a JobIntentService under a fixed job id.
 */
public final class k_2 {
    private k_2() {
    }

    public static void b(Context context, Class<?> serviceClass, int jobId, Intent work) {
        JobIntentService.enqueueWork(context, serviceClass, jobId, work);
    }
}
