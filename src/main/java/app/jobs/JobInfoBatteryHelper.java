/*
 * Passes the battery-not-low requirement flag through to a JobInfo.Builder.
 */
package app.jobs;

import android.app.job.JobInfo;

public final class JobInfoBatteryHelper {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }
}
