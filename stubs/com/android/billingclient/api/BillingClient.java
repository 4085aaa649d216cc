// Stand-in for the Google Play Billing client: connects, finds no purchases, ends every purchase flow unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No Play Store is reachable here, so this client answers locally: the connection is set up, no
 * purchase is owned, no product details can be fetched (every product asked for is reported as
 * unfetched), and a purchase flow ends with BILLING_UNAVAILABLE and no purchase.
 */
public class BillingClient {

    /**
     * Every call is answered locally from a three-value state: DISCONNECTED until startConnection,
     * CONNECTED after it, and CLOSED for good after endConnection. Each asynchronous answer is
     * posted to the main looper, and onBillingServiceDisconnected is never called.
     */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new BillingClient(context, listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready; call startConnection first.");
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void startConnection(final BillingClientStateListener listener) {
        if (state == CLOSED) {
            mainHandler.post(() -> listener.onBillingSetupFinished(
                    result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.")));
            return;
        }
        // The state becomes CONNECTED before the OK callback runs, so isReady() is already true
        // when startConnection returns, unlike the library, where it turns true only once setup
        // finishes.
        state = CONNECTED;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        state = CLOSED;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult r = isReady() ? result(BillingResponseCode.OK, "") : notReady();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(r, new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult r;
        final List<QueryProductDetailsResult.UnfetchedProduct> unfetched = new ArrayList<>();
        if (!isReady()) {
            r = notReady();
        } else {
            r = result(BillingResponseCode.OK, "");
            for (QueryProductDetailsParams.Product p : params.getProductList()) {
                unfetched.add(new QueryProductDetailsResult.UnfetchedProduct(
                        p.getProductId(), p.getProductType(), BillingResponseCode.ITEM_UNAVAILABLE));
            }
        }
        final QueryProductDetailsResult details =
                new QueryProductDetailsResult(Collections.<ProductDetails>emptyList(), unfetched);
        mainHandler.post(() -> listener.onProductDetailsResponse(r, details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        final BillingResult r = result(BillingResponseCode.BILLING_UNAVAILABLE,
                "Purchases are not available on this device.");
        if (purchasesUpdatedListener != null) {
            // The listener gets a null purchase list along with the same result that is returned,
            // and no purchase screen is shown.
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(r, null));
        }
        return r;
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult r = isReady()
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.") : notReady();
        mainHandler.post(() -> listener.onConsumeResponse(r, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult r = isReady()
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.") : notReady();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(r));
    }
}
