package junkscan;

import android.content.Context;

/**
 * One junk scan: holds its context, the cancel and running flags, and the sub-scanners for log
 * files and temporary files, which stop when their own cancel flags are set.
 */
public class JunkPackageScanner {
    public final Context context;
    public volatile boolean cancelled;
    public volatile boolean running;
    public JunkLogScanner logScanner;
    public JunkTempFileScanner tempFileScanner;

    public JunkPackageScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops this scan and its sub-scanners. */
    public void cancel() {
        cancelled = true;
        if (logScanner != null) {
            logScanner.cancelled = true;
        }
        if (tempFileScanner != null) {
            tempFileScanner.cancelled = true;
        }
    }
}
