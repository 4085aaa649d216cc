/*
 * Second stage of the purchase query. It receives the in-app purchases and, when the earlier
 * subscription result was OK, posts both lists to the query callback. It then gathers the tokens
 * of every unacknowledged purchase. If any exist, a ThreadTask with code 3 hands them to the
 * controller on a new thread.
 */
package app.billing;

import androidx.annotation.NonNull;

import app.core.AppConfig;
import licensing.PurchaseLists;
import tasks.ThreadTask;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.impl.mb_2;

import java.util.ArrayList;
import java.util.List;

public final class UnacknowledgedPurchasesListener implements PurchasesResponseListener {
    public final BillingController owner;
    public final BillingResult billingResult;
    public final BillingController.QueryCallback callback;
    public final List purchases;

    public UnacknowledgedPurchasesListener(BillingController owner,
                                           BillingResult billingResult,
                                           BillingController.QueryCallback callback,
                                           List purchases) {
        this.owner = owner;
        this.billingResult = billingResult;
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult inAppBillingResult,
                                         @NonNull List inapp) {
        BillingController owner = this.owner;
        final BillingResult billingResult = this.billingResult;
        final BillingController.QueryCallback callback = this.callback;
        final List subs = this.purchases;
        final BillingController bizController = owner;
        // The check uses the subscription result passed in at construction; the in-app result
        // given to this method is not examined.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingController.logger.debug("response not ok, is: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
            AppConfig.post(new androidx.activity.k_2(callback, 3));
            return;
        }

        // Posted before the acknowledgement thread starts, so the callback gets the lists without
        // waiting for it.
        AppConfig.post(new mb_2(3, callback, new PurchaseLists(inapp, subs)));

        List<String> pendingPurchaseTokens = new ArrayList<>();
        // Subscription tokens come first, then in-app ones; acknowledged purchases are left out.
        for (Purchase purchase : (List<Purchase>) subs) {
            if (!purchase.isAcknowledged()) {
                pendingPurchaseTokens.add(purchase.getPurchaseToken());
            }
        }
        for (Purchase purchase : (List<Purchase>) inapp) {
            if (!purchase.isAcknowledged()) {
                pendingPurchaseTokens.add(purchase.getPurchaseToken());
            }
        }
        // No thread is started when every purchase is already acknowledged.
        if (!pendingPurchaseTokens.isEmpty()) {
            new Thread(new ThreadTask(3, bizController, pendingPurchaseTokens)).start();
        }
    }
}
