/*
 * Receives the outcome of a BillingClient connection attempt, records it in BillingManager's state
 * and counts down the shared latch. On failure it also stores a BillingError in errorHolder[0]
 * before counting down, so a thread released from the latch sees that error.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.CountDownLatch;

import ad.appopen.RetryLogger;

import app.model.BillingError;

public final class SetupStateListener implements BillingClientStateListener {
    public final BillingManager billing;
    public final BillingError[] errorHolder;
    public final CountDownLatch latch;

    public SetupStateListener(CountDownLatch latch, BillingManager billing, BillingError[] errorHolder) {
        this.billing = billing;
        this.errorHolder = errorHolder;
        this.latch = latch;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager.logger.debug("The BillingService is Disconnected.");
        // A disconnect only changes the state; the latch is not counted down here.
        this.billing.state = BillingManager.ConnectionState.DISPOSED;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        RetryLogger.logRetry("onBillingSetupFinished. Billing result code: ", responseCode,
                BillingManager.logger);
        BillingError error;
        if (responseCode != 0) {
            BillingManager.logger.error("Problem setting up in-app billing: " + responseCode, null);
            this.billing.state = BillingManager.ConnectionState.SETUP_FAILED;
            // Codes follow BillingResponseCode: 3 is BILLING_UNAVAILABLE and 2 is
            // SERVICE_UNAVAILABLE, while a code such as 6 falls to MISC.
            if (responseCode == 3) {
                error = BillingError.BILLING_UNAVAILABLE;
            } else if (responseCode == 2) {
                error = BillingError.SERVICE_UNAVAILABLE;
            } else {
                error = BillingError.MISC;
            }
            this.errorHolder[0] = error;
        } else {
            this.billing.state = BillingManager.ConnectionState.SETUP_SUCCEEDED;
        }
        this.latch.countDown();
    }
}
