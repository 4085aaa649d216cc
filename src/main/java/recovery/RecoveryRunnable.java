/*
 * Keeps the manager, context and check time captured when it was scheduled, and on run passes them
 * to RecoveryManager.check, which stores checkTime as the last recovery check time.
 */
package recovery;

import android.content.Context;

/**
 * Runs the recovery check off the main thread.
 */
public final class RecoveryRunnable implements Runnable {
    public final RecoveryManager manager;
    public final Context context;
    public final long checkTime;

    public RecoveryRunnable(RecoveryManager manager, Context context, long checkTime) {
        this.manager = manager;
        this.context = context;
        this.checkTime = checkTime;
    }

    @Override
    public void run() {
        this.manager.check(this.context, this.checkTime);
    }
}
