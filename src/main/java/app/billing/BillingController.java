package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.ThLogger;
import licensing.LicenseDetails;

/**
 * The purchase and product queries over the billing manager's client: purchases are queried
 * subscriptions first, then in-app (InAppPurchasesListener, UnacknowledgedPurchasesListener);
 * product details batch by batch (ProductDetailsHandler), kept in {@link #skuDetailInfos}.
 */
public final class BillingController {
    public static final ThLogger logger = new ThLogger("BillingController");
    public static final ThLogger LOG = logger;
    private static volatile BillingController instance;

    /** License details of each queried product, by product id. */
    public final HashMap<String, LicenseDetails> skuDetailInfos = new HashMap<>();

    private BillingController() {
    }

    public static BillingController getInstance() {
        if (instance == null) {
            synchronized (BillingController.class) {
                if (instance == null) {
                    instance = new BillingController();
                }
            }
        }
        return instance;
    }

    public BillingClient getBillingClient() {
        return BillingManager.getInstance().billingClient;
    }

    /** Queries the user's subscriptions, then in-app purchases; the callback gets both lists. */
    public void queryPurchases(QueryCallback callback) {
        BillingClient client = getBillingClient();
        QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        client.queryPurchasesAsync(subsParams, new InAppPurchasesListener(this, callback, client));
    }

    /** Queries one batch of product details; the handler chains the remaining batches. */
    public void queryProductDetailsBatch(QueryProductDetailsParams params, ArrayList pendingParams,
                                         ArrayList loadedDetails, HashMap offerIds, PriceResultHandler callback) {
        getBillingClient().queryProductDetailsAsync(params,
                new ProductDetailsHandler(this, callback, loadedDetails, pendingParams, offerIds));
    }

    /** Told whether acknowledging one purchase token succeeded. */
    public interface AcknowledgeResultCallback {
        void onAcknowledged(String purchaseToken, boolean success);
    }

    /** Told the result of a purchase query (or that it failed, through onError). */
    public interface QueryCallback extends BillingManager.InventoryListener {
    }
}
