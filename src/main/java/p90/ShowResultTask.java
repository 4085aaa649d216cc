/*
 * Keeps the compress counts and sizes until it is run, then hands them to the activity's
 * showResult. When the activity is already finishing, it does nothing.
 */
package p90;

import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

/** Shows the photo compress result once the run has been on screen long enough. */
public final class ShowResultTask implements Runnable {
    public final PhotoCompressingActivity activity;
    public final int compressedCount;
    public final long originalSize;
    public final long compressedSize;

    public ShowResultTask(PhotoCompressingActivity activity, int compressedCount, long originalSize, long compressedSize) {
        this.activity = activity;
        this.compressedCount = compressedCount;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
    }

    @Override
    public void run() {
        // This guard avoids showing a result on a screen that the user has already left.
        if (activity.isFinishing()) {
            return;
        }
        activity.showResult(compressedCount, originalSize, compressedSize);
    }
}
