/*
 * Finishes config startup: either treats the config as already fetched or requests a forced
 * refresh. Either way it then schedules the next refresh and reports status.
 */
package app.remoteconfig2;

public final class ConfigReadyRunnable implements Runnable {
    @Override
    public final void run() {
        // The ready path runs when no fetch is wanted, or when the looked-up parameter's source
        // equals 2.
        if (!FrcManager.shouldFetch || FrcManager.remoteConfig.parameterHandler.getValue("").source == 2) {
            FrcManager.LOG.debug("onReady, already fetched");
            FrcManager.initialized = true;
            boolean pendingProcessed = CustomConditions.flushPendingConditions();
            FrcManager.notifyReady();
            // A refetch happens only if no queued conditions were flushed and a pending flag was
            // set.
            if (!pendingProcessed && CustomConditions.consumePendingFlag() && CustomConditions.configDelegate != null) {
                FrcManager.refetch();
            }
        } else {
            FrcManager.refresh(true);
        }
        FrcManager.scheduleRefresh();
        FrcManager.reportStatus();
    }
}
