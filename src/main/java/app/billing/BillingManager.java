package app.billing;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.core.AppConfig;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import app.model.BillingError;
import app.model.InventoryResult;
import app.model.LicenseSku;
import app.model.ProductInfo;
import app.ui.ErrorHandler;

/**
 * Connects to Google Play Billing and runs billing work once connected: listeners handed to
 * {@link #execute} are told when the connection is ready (or failed), the in-app inventory and
 * product details are queried through the client. What the client answers decides everything;
 * nothing here grants a purchase.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final ThLogger logger = new ThLogger("BillingManager");
    private static volatile BillingManager instance;

    public final Context context;
    public final BillingClient billingClient;
    public volatile ConnectionState state = ConnectionState.NOT_STARTED;
    /** Listeners waiting for the connection; BillingSetupNotifier tells and clears them. */
    public final CopyOnWriteArrayList<BillingListener> listeners = new CopyOnWriteArrayList<>();
    /** Scene, extras and error handler of each started purchase flow, by product id. */
    public final HashMap<String, String> pendingScenes = new HashMap<>();
    public final HashMap<String, Bundle> pendingExtras = new HashMap<>();
    public final HashMap<String, ErrorHandler> pendingHandlers = new HashMap<>();

    private BillingManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.billingClient = BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases().build();
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(AppConfig.context);
                }
            }
        }
        return instance;
    }

    /** Runs the listener once billing is connected: at once when it already is, else after setup. */
    public void execute(BillingListener listener) {
        if (state == ConnectionState.SETUP_SUCCEEDED && billingClient.isReady()) {
            AppConfig.runOnMainThread(listener::onSuccess);
            return;
        }
        listeners.add(listener);
        startSetup();
    }

    private synchronized void startSetup() {
        if (state == ConnectionState.SETTING_UP) {
            return;
        }
        logger.debug("Start billing setup");
        state = ConnectionState.SETTING_UP;
        CountDownLatch latch = new CountDownLatch(1);
        BillingError[] errorHolder = new BillingError[1];
        billingClient.startConnection(new SetupStateListener(latch, this, errorHolder));
        BackgroundExecutor.executor.execute(new BillingSetupNotifier(latch, this, errorHolder));
    }

    /** Queries the in-app purchases that Play holds for the user. */
    public void queryInventory(final InventoryListener listener) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    logger.error("queryInventory failed: " + billingResult.getResponseCode(), null);
                    AppConfig.runOnMainThread(new ErrorNotifier(listener));
                    return;
                }
                final InventoryResult result = new InventoryResult();
                result.purchases = new ArrayList<Purchase>((List<Purchase>) purchases);
                AppConfig.runOnMainThread(() -> listener.onInventoryFinished(result));
            }
        });
    }

    /**
     * Queries one batch of product details, then the remaining batches in turn; when all are done
     * the details found are handed to the callback by product id (with the offer token kept for
     * that product, if any).
     */
    public void queryDetails(QueryProductDetailsParams params, final ArrayList remaining, final ArrayList results,
                             final HashMap offerTokens, final PriceResultHandler callback) {
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult detailsResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    logger.error("queryDetails failed: " + billingResult.getResponseCode(), null);
                    AppConfig.runOnMainThread(() -> callback.callback.onSkuLoadFailed(BillingError.MISC));
                    return;
                }
                results.addAll(detailsResult.getProductDetailsList());
                if (!remaining.isEmpty()) {
                    QueryProductDetailsParams next = (QueryProductDetailsParams) remaining.remove(0);
                    queryDetails(next, remaining, results, offerTokens, callback);
                    return;
                }
                final HashMap<String, ProductInfo> productMap = new HashMap<>();
                for (Object o : results) {
                    ProductDetails details = (ProductDetails) o;
                    String offerToken = (String) offerTokens.get(details.getProductId());
                    LicenseSku.Offer offer = offerToken == null ? null : new LicenseSku.Offer(offerToken);
                    productMap.put(details.getProductId(), new ProductInfo(details, offer));
                }
                AppConfig.runOnMainThread(() -> callback.onPricesFinished(productMap));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        logger.debug("onPurchasesUpdated, result: " + billingResult.getResponseCode()
                + ", purchases: " + (purchases == null ? 0 : purchases.size()));
    }

    public enum ConnectionState {
        NOT_STARTED,
        SETTING_UP,
        SETUP_SUCCEEDED,
        SETUP_FAILED,
        DISPOSED
    }

    /** Told when billing is connected (onSuccess) or could not be (onError). */
    public interface BillingListener {
        void onError(BillingError error);

        void onSuccess();
    }

    public interface InventoryListener {
        void onInventoryFinished(InventoryResult inventoryResult);

        void onError(BillingError error);
    }
}
