package app.task;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import app.billing.BillingManager;

/**
 * Run on its own thread: acknowledges a purchase (variant 1) with the billing client, so the store
 * does not refund it. The result is not looked at; callback is the caller's no-op token.
 */
public final class PlaceholderResolver implements Runnable {
    public final BillingManager billing;
    public final String purchaseToken;
    public final Object callback;
    public final int variant;

    public PlaceholderResolver(BillingManager billing, String purchaseToken, Object callback, int variant) {
        this.billing = billing;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public void run() {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billing.billingClient.acknowledgePurchase(params, billingResult -> {
        });
    }
}
