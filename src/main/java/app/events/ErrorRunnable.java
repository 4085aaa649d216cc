package app.events;

import app.billing.BillingManager;
import app.model.BillingError;

/**
 * Tells a billing listener that setup failed. Kind 1: billing setup did not finish in time, so the
 * Play billing service counts as unreachable.
 */
public final class ErrorRunnable implements Runnable {
    public final BillingManager.BillingListener listener;
    public final int kind;

    public ErrorRunnable(BillingManager.BillingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onError(kind == 1 ? BillingError.SERVICE_UNAVAILABLE : BillingError.MISC);
    }
}
