/*
 * Answers the scan's cancel check by asking the task's listener whether it is cancelled, and
 * returns the answer boxed as a Boolean.
 */
package app.filescan;

import app.filescan.task.ScanProgressListener.ScanTaskRef;
import app.function.Supplier2;

public final class CancelCheckSupplier implements Supplier2 {
    public final ScanListener scanTask;

    public CancelCheckSupplier(ScanTaskRef scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public final Object get() {
        return ((ScanTaskRef) scanTask).listener.isCancelled();
    }
}
