/*
 * A Runnable that, when run, reports BillingError.MISC to the InventoryListener given at
 * construction.
 */
package app.billing;

import app.model.BillingError;

public final class ErrorNotifier implements Runnable {
    public final BillingManager.InventoryListener callback;

    public ErrorNotifier(BillingManager.InventoryListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onError(BillingError.MISC);
    }
}
