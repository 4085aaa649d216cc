package app.relay;

import app.billing.BillingManager;

/** Tells a billing listener that billing is set up (kind 2: the setup wait ended without error). */
public final class SuccessRunnable implements Runnable {
    public final BillingManager.BillingListener listener;
    public final int kind;

    public SuccessRunnable(BillingManager.BillingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onSuccess();
    }
}
