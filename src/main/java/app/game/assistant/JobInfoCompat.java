/*
 * Forwards the storage-not-low requirement flag to the given job builder.
 */
package app.game.assistant;

import android.app.job.JobInfo;

public final class JobInfoCompat {
    public static void applyStorageNotLow(final JobInfo.Builder builder, final boolean b) {
        builder.setRequiresStorageNotLow(b);
    }
}
