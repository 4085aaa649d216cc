/*
 * Billing listener that hands each purchases query response, together with the owner and callback
 * stored at construction, to jh_2.b; the constructor takes the callback before the owner.
 */
package app.bridge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.jh_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final jh_2 owner;
    public final Function1 callback;

    public PurchaseQueryListener(Function1 callback, jh_2 owner) {
        this.owner = owner;
        this.callback = callback;
    }

    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
        jh_2.b(this.owner, this.callback, billingResult, purchasesList);
    }
}
