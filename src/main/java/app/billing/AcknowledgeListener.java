/*
 * Relays a Play Billing acknowledge response for one purchase token. It logs success, or failure
 * with the response code, then tells the stored callback whether the code was OK.
 */
package app.billing;

import androidx.annotation.NonNull;

import app.core.ThLogger;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final String token;
    public final BillingController.AcknowledgeResultCallback callback;

    public AcknowledgeListener(String token, BillingController.AcknowledgeResultCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        ThLogger logger = BillingController.logger;
        int responseCode = billingResult.getResponseCode();
        String token = this.token;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            logger.debug("AcknowledgePurchase success, token: "+ token);
        } else {
            logger.error("AcknowledgePurchase failed: " + billingResult.getResponseCode() + ", token: "+ token, null);
        }
        // The callback is invoked on both paths, so a failed acknowledge still reaches it, with
        // success set to false.
        this.callback.onAcknowledged(token, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
