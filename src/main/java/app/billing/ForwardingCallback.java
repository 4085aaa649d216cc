/*
 * A BillingListener that passes onError, with the error unchanged, and onSuccess straight on to
 * the wrapped listener, adding nothing of its own.
 */
package app.billing;

import app.model.BillingError;

public final class ForwardingCallback implements BillingManager.BillingListener {
    public final BillingManager.BillingListener callback;

    public ForwardingCallback(BillingManager.BillingListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(BillingError error) {
        callback.onError(error);
    }

    @Override
    public final void onSuccess() {
        callback.onSuccess();
    }
}
