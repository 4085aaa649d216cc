package androidx.activity;

import app.billing.BillingManager;
import app.model.BillingError;

/**
 * Runnable whose kind picks the job. Kind 3 (posted by app.billing.UnacknowledgedPurchasesListener
 * when the purchase query failed): the query callback gets BillingError.MISC.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((BillingManager.InventoryListener) target).onError(BillingError.MISC);
                return;
            default:
        }
    }
}
