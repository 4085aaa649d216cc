/*
 * First stage of a two-step purchase query. It receives the subscription purchases and, on
 * success, starts the in-app query. The subscription list and its result go to
 * UnacknowledgedPurchasesListener, which finishes the work. On a non-OK response the chain stops,
 * and an ErrorNotifier for the query callback is posted instead.
 */
package app.billing;

import androidx.annotation.NonNull;

import app.core.AppConfig;
import app.core.ThLogger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

public final class InAppPurchasesListener implements PurchasesResponseListener {
    public final BillingController.QueryCallback callback;
    public final BillingController owner;
    public final BillingClient client;

    public InAppPurchasesListener(BillingController owner,
                                  BillingController.QueryCallback callback,
                                  BillingClient client) {
        this.owner = owner;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                         @NonNull List subs) {
        final BillingController owner = this.owner;
        ThLogger logger = BillingController.logger;
        int responseCode = billingResult.getResponseCode();
        final BillingController.QueryCallback callback = this.callback;
        // Only an OK result continues; the code and debug message are logged so the failure reason
        // is visible.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logger.debug("response not ok, is: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
            AppConfig.post(new ErrorNotifier(callback));
            return;
        }
        logger.debug("query inapp skus");
        QueryPurchasesParams inAppParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        // The subscription result and list are carried forward, because the second listener checks
        // this first result and reports both lists together.
        UnacknowledgedPurchasesListener inAppListener =
                new UnacknowledgedPurchasesListener(owner, billingResult, callback, subs);
        this.client.queryPurchasesAsync(inAppParams, inAppListener);
    }
}
