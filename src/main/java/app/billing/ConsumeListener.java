/*
 * Receives the result of consuming a purchase and posts a PurchaseConsumedTask through AppConfig,
 * carrying that result, the stored purchase and the caller's listener holder.
 */
package app.billing;

import androidx.annotation.NonNull;

import app.core.AppConfig;

import app.common.ListenerHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

public final class ConsumeListener implements ConsumeResponseListener {
    public final ListenerHolder callback;
    public final Purchase purchase;

    public ConsumeListener(ListenerHolder callback, Purchase purchase) {
        this.callback = callback;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String token) {
        // The token argument is not used; the task is built from the stored purchase instead.
        AppConfig.post(new PurchaseConsumedTask(callback, purchase, billingResult));
    }
}
