/*
 * Reports a consumed purchase to the app's server after consumeAsync finishes. It builds a
 * ServerRequest of type 2 from the purchase's token, order id and first product id plus the
 * activity's package name. It sends the request with a PurchaseCallback for that product. The
 * consume outcome is only logged, and the request is sent whatever the response code.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.ui.activity.LicenseDebugActivity.ActivityHolder;

import app.common.ListenerHolder;

import app.model.ServerRequest;

import app.service.ServerClient;

import app.callback.PurchaseCallback;

public final class PurchaseConsumedTask implements Runnable {
    public final ListenerHolder callback;
    public final Purchase purchase;
    public final BillingResult billingResult;

    public PurchaseConsumedTask(ListenerHolder callback, Purchase purchase, BillingResult billingResult) {
        this.callback = callback;
        this.purchase = purchase;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        boolean succeeded = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        // The ListenerHolder must wrap an ActivityHolder, or this cast throws ClassCastException.
        ActivityHolder holder = (ActivityHolder) callback.holder;
        BillingManager.logger.info("onConsumeFinished result: " + succeeded);
        String purchaseToken = purchase.getPurchaseToken();
        // Only the first product of the purchase is reported.
        String productId = (String) purchase.getProducts().get(0);
        String orderId = purchase.getOrderId();
        ServerRequest playIabConfirmRequest = new ServerRequest();
        playIabConfirmRequest.packageName = holder.activity.getPackageName();
        playIabConfirmRequest.type = 2;
        playIabConfirmRequest.purchaseToken = purchaseToken;
        playIabConfirmRequest.orderId = orderId;
        playIabConfirmRequest.sku = productId;
        ServerClient.getInstance().send(playIabConfirmRequest,
                new PurchaseCallback(holder.activity, productId));
    }
}
