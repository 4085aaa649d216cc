// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package jobs;

/** The job of one queued ad load: runs its body once when started, unless cancelled first. */
public class LoadJob {
    private final Runnable body;
    private boolean started;
    private volatile boolean cancelled;

    public LoadJob(Runnable body) {
        this.body = body;
    }

    /** Starts the load; false when it already ran or was cancelled. */
    public boolean start() {
        synchronized (this) {
            if (started || cancelled) {
                return false;
            }
            started = true;
        }
        body.run();
        return true;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
