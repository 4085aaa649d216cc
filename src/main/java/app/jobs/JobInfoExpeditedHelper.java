/*
 * Marks the job built by a JobInfo.Builder as expedited.
 */
package app.jobs;

import android.app.job.JobInfo;

public final class JobInfoExpeditedHelper {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
