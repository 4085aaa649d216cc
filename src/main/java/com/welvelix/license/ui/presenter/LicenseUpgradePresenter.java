/*
 * Turns a JSON sku config into priced licence offers and starts Play purchases for them.
 * loadSkuConfig parses the config into configItems, connects the shared billingClient, then
 * queryPrices groups the products by type and queryBatch asks Play for each group in turn;
 * onDetailsLoaded pairs each config item with Play's details through toSku and hands the list to
 * the view. The productDetails map filled there is what purchase later needs, so purchase only
 * works for a sku whose prices were loaded by this presenter. refresh reuses the same connect path
 * to ask Play for the user's subscriptions.
 */
package com.welvelix.license.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppConfig;
import app.core.ThLogger;
import contract.UpgradeView;
import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;
import mvp.PresenterBase;
import result.BillingServiceResult;
import result.RestoreResult;
import upgrade.LicenseController;
import upgrade.LicenseUpgradeView;

/**
 * Presenter of the licence upgrade screens. It reads the screen's sku config, asks Google Play
 * (through its own billing client) for the prices of those products, shows them, and starts the
 * Play purchase flow for the one the user picks. It only shows what Play answers: a licence is
 * never granted here (a purchase that does not come back from Play, or that cannot be verified,
 * leaves the user on the free licence).
 */
public class LicenseUpgradePresenter extends PresenterBase<UpgradeView>
        implements LicenseUpgradeView, LicenseController {
    public static final ThLogger logger = new ThLogger("LicenseUpgradePresenter");

    /** One product of the sku config. */
    static final class SkuConfigItem {
        String productId;
        boolean subscription;
        String period;
        /**
         * Percentage taken from "discount_percent"; it is 0.0 when the key is absent.
         */
        double discount;
        boolean supportFreeTrial;
        int freeTrialDays;
    }

    /**
     * True from the start of a price query until it ends in a shown list or in an error.
     */
    public boolean loading;
    /**
     * Kept in config order; that order decides the order of the shown skus.
     */
    private final ArrayList<SkuConfigItem> configItems = new ArrayList<>();
    /**
     * Null when the config names no recommended product.
     */
    private String recommendedId;
    /** Play's details of each loaded product, by product id (needed to start a purchase). */
    private final HashMap<String, ProductDetails> productDetails = new HashMap<>();

    /** The Play billing client, made on first use with the application context. */
    private BillingClient billingClient;

    /** Told whether the billing client could be connected. */
    interface ConnectCallback {
        /**
         * Runs once the client is ready, either at once or from the setup callback.
         */
        void onConnected();

        /**
         * Gets the Play response code of the failed setup.
         */
        void onFailed(int responseCode);
    }

    /**
     * Does nothing, and calls neither callback method, when no view is attached.
     */
    private void connect(final ConnectCallback callback) {
        UpgradeView view = this.view;
        if (view == null) {
            return;
        }
        // Built lazily and then reused, so a later connect only restarts the connection of this
        // same client.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(view.getContext().getApplicationContext())
                    .setListener((billingResult, purchases) ->
                            logger.debug("onPurchasesUpdated: " + billingResult.getResponseCode()))
                    .enablePendingPurchases()
                    .build();
        }
        // An already connected client skips setup; otherwise startConnection reports back through
        // the listener below.
        if (billingClient.isReady()) {
            callback.onConnected();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    callback.onConnected();
                } else {
                    callback.onFailed(billingResult.getResponseCode());
                }
            }

            // Only logs; isReady is then false, so the next connect starts the connection again.
            @Override
            public void onBillingServiceDisconnected() {
                logger.debug("Billing service disconnected");
            }
        });
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Each call replaces the previous config and recommended id, even when the new JSON fails to
     * parse.
     */
    @Override
    public void loadSkuConfig(String skuConfigJson, boolean queryPrices) {
        configItems.clear();
        recommendedId = null;
        try {
            JSONObject root = new JSONObject(skuConfigJson);
            recommendedId = root.optString("recommended_iab_item_id", null);
            JSONArray items = root.optJSONArray("iab_product_items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    SkuConfigItem item = new SkuConfigItem();
                    // A missing "product_item_id" throws, which ends the loop; items parsed before
                    // it are kept.
                    item.productId = o.getString("product_item_id");
                    // Anything other than "subs", in any case, is treated as a one-time product.
                    item.subscription = "subs".equalsIgnoreCase(o.optString("iab_item_type"));
                    item.period = o.optString("subscription_period", null);
                    item.discount = o.optDouble("discount_percent", 0.0);
                    item.supportFreeTrial = o.optBoolean("support_free_trial", false);
                    item.freeTrialDays = o.optInt("free_trial_days", 0);
                    configItems.add(item);
                }
            }
        } catch (JSONException e) {
            logger.error("Bad sku config json", e);
        }
        // With queryPrices false only the config is parsed; the view is not told anything.
        if (!queryPrices) {
            return;
        }
        UpgradeView view = this.view;
        if (view == null) {
            return;
        }
        // An empty or unparsable config reports an error at once instead of querying Play.
        if (configItems.isEmpty()) {
            view.onBillingSetupError(BillingServiceResult.MISC);
            view.onLicenseError();
            return;
        }
        setLoading(true);
        view.showLoadingPrice();
        connect(new ConnectCallback() {
            @Override
            public void onConnected() {
                queryPrices();
            }

            @Override
            public void onFailed(int responseCode) {
                logger.error("Billing setup failed: " + responseCode, null);
                // Only BILLING_UNAVAILABLE maps to the unavailable result; every other setup code
                // becomes MISC.
                onPricesFailed(responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                        ? BillingServiceResult.BILLING_SERVICE_UNAVAILABLE : BillingServiceResult.MISC);
            }
        });
    }

    /**
     * Play needs one query per product type, so products are split into subscription and one-time
     * lists.
     */
    private void queryPrices() {
        ArrayList<QueryProductDetailsParams.Product> subs = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> inapps = new ArrayList<>();
        for (SkuConfigItem item : configItems) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(item.productId)
                    .setProductType(item.subscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                    .build();
            (item.subscription ? subs : inapps).add(product);
        }
        // At most two batches, subscriptions first; for example two subs and one inapp give two
        // batches.
        final ArrayList<QueryProductDetailsParams> batches = new ArrayList<>();
        if (!subs.isEmpty()) {
            batches.add(QueryProductDetailsParams.newBuilder().setProductList(subs).build());
        }
        if (!inapps.isEmpty()) {
            batches.add(QueryProductDetailsParams.newBuilder().setProductList(inapps).build());
        }
        // The found list gathers the details of all batches until the last one finishes.
        queryBatch(batches, new ArrayList<ProductDetails>());
    }

    /** Queries the batches one after the other, then shows what was found. */
    private void queryBatch(final ArrayList<QueryProductDetailsParams> batches, final ArrayList<ProductDetails> found) {
        // The billing callback may arrive off the main thread, so results are posted there before
        // the view is touched.
        if (batches.isEmpty()) {
            AppConfig.runOnMainThread(() -> onDetailsLoaded(found));
            return;
        }
        // Removing the head consumes the list, so each recursive call sees only the batches still
        // to run.
        QueryProductDetailsParams params = batches.remove(0);
        billingClient.queryProductDetailsAsync(params, (billingResult, result) -> {
            // A failure drops the remaining batches and what was found so far.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                logger.error("Query product details failed: " + billingResult.getResponseCode(), null);
                AppConfig.runOnMainThread(() -> onPricesFailed(BillingServiceResult.MISC));
                return;
            }
            if (result != null && result.getProductDetailsList() != null) {
                found.addAll(result.getProductDetailsList());
            }
            queryBatch(batches, found);
        });
    }

    private void onDetailsLoaded(List<ProductDetails> detailsList) {
        // Rebuilt on each load so purchase only finds products from the latest query.
        productDetails.clear();
        for (ProductDetails details : detailsList) {
            productDetails.put(details.getProductId(), details);
        }
        ArrayList<LicenseSku> skus = new ArrayList<>();
        int recommendedIndex = -1;
        // Play products that are not in the config are ignored, and config items without Play
        // details are skipped.
        for (SkuConfigItem item : configItems) {
            ProductDetails details = productDetails.get(item.productId);
            if (details == null) {
                logger.debug("No price from Play for " + item.productId);
                continue;
            }
            LicenseSku sku = toSku(item, details);
            if (sku == null) {
                continue;
            }
            // The index counts shown skus, not config items: if the recommended product is third
            // but the second had no price, the index is 1.
            if (item.productId.equals(recommendedId)) {
                recommendedIndex = skus.size();
            }
            skus.add(sku);
        }
        // Having no shown sku counts as a price failure, even when Play answered OK.
        if (skus.isEmpty()) {
            onPricesFailed(BillingServiceResult.MISC);
            return;
        }
        // The flag is cleared before the view check, so it ends even with no view attached.
        setLoading(false);
        UpgradeView view = this.view;
        if (view == null) {
            return;
        }
        view.hideLoadingPrice();
        // Longer plans also show their price per month.
        view.showLicenseSkus(skus, new LicenseInfo(recommendedIndex, true, LicenseDuration.DurationUnit.MONTH));
    }

    private void onPricesFailed(BillingServiceResult result) {
        setLoading(false);
        UpgradeView view = this.view;
        if (view == null) {
            return;
        }
        view.hideLoadingPrice();
        view.onBillingSetupError(result);
        view.onLicenseError();
    }

    /** Builds the shown sku from the config item and Play's details; null when Play gave no price. */
    private static LicenseSku toSku(SkuConfigItem item, ProductDetails details) {
        // A one-time product becomes a lifetime sku without free trial; a missing one-time offer
        // drops the product.
        if (!item.subscription) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer == null) {
                return null;
            }
            // Play gives prices in micros: 4990000 micros becomes 4.99.
            LicensePrice price = new LicensePrice(offer.getPriceCurrencyCode(), offer.getPriceAmountMicros() / 1000000.0);
            return new LicenseSku(2, item.productId, price,
                    new LicenseDuration(LicenseDuration.DurationUnit.LIFETIME, 0), item.discount, false, 0);
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        // Only the first offer of the subscription is used for price, intro and offer token.
        ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
        LicensePrice price = null;
        LicenseDuration duration = null;
        LicensePrice introPrice = null;
        LicenseDuration introDuration = null;
        int introCycles = 0;
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            // Free phases such as a trial are skipped; the config's trial fields describe the
            // trial instead.
            if (phase.getPriceAmountMicros() <= 0) {
                continue;
            }
            LicensePrice phasePrice = new LicensePrice(phase.getPriceCurrencyCode(), phase.getPriceAmountMicros() / 1000000.0);
            // A phase with a fixed number of cycles is the intro price, e.g. 0.99 for 3 cycles of
            // P1M; any other paid phase sets the regular price, and a later one overwrites an
            // earlier one.
            if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                introPrice = phasePrice;
                introDuration = LicenseDuration.fromBillingPeriod(phase.getBillingPeriod());
                introCycles = phase.getBillingCycleCount();
            } else {
                price = phasePrice;
                duration = LicenseDuration.fromBillingPeriod(phase.getBillingPeriod());
            }
        }
        // A subscription with only free or intro phases has no regular price and is not shown.
        if (price == null) {
            return null;
        }
        // When fromBillingPeriod gives no duration, the config's "subscription_period" is used.
        if (duration == null) {
            duration = LicenseDuration.fromConfigPeriod(item.period);
        }
        LicenseSku sku = new LicenseSku(1, item.productId, price, duration, item.discount,
                item.supportFreeTrial, item.freeTrialDays);
        sku.introPrice = introPrice;
        sku.introDuration = introDuration;
        sku.introCycleCount = introCycles;
        // The offer token is passed back in purchase so Play bills this same offer.
        sku.offerInfo = new LicenseSku.OfferInfo(offer.getOfferToken(), offer.getOfferId());
        return sku;
    }

    /**
     * Does nothing for a null sku, with no view, or when the view's context is not an Activity,
     * which launchBillingFlow needs.
     */
    @Override
    public void purchase(LicenseSku sku) {
        UpgradeView view = this.view;
        if (view == null || sku == null) {
            return;
        }
        // Looked up by id in the map filled by onDetailsLoaded.
        ProductDetails details = productDetails.get(sku.id);
        if (details == null) {
            logger.error("No Play details for " + sku.id + ", cannot buy", null);
            view.onPayError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            return;
        }
        Context context = view.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        view.showPreparingPurchase();
        BillingFlowParams.ProductDetailsParams.Builder productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // One-time skus have no offerInfo, so only subscriptions send an offer token.
        if (sku.offerInfo != null && !TextUtils.isEmpty(sku.offerInfo.offerToken)) {
            productParams.setOfferToken(sku.offerInfo.offerToken);
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        list.add(productParams.build());
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
        // No reconnect is tried here; a client that is not ready reports a disconnected error.
        if (billingClient == null || !billingClient.isReady()) {
            view.dismissPreparingPurchase();
            view.onPayError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
            return;
        }
        // This result only tells whether the Play sheet opened; the purchase outcome reaches the
        // listener set when the client was built.
        BillingResult result = billingClient.launchBillingFlow((Activity) context, params);
        view.dismissPreparingPurchase();
        logger.debug("launchBillingFlow result: " + result.getResponseCode());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            view.onPayError(result.getResponseCode());
        }
    }

    /**
     * Restores purchases: asks Play for the user's purchases. None found tells the user so; a
     * purchase that is found still has to be verified before it counts, which is not done here, so
     * the screen stays on the offers.
     */
    @Override
    public void refresh(boolean fromServer) {
        // Shows a refreshing state that both callback paths dismiss while a view is attached.
        UpgradeView view = this.view;
        if (view == null) {
            return;
        }
        view.showRefreshingLicense();
        connect(new ConnectCallback() {
            @Override
            public void onConnected() {
                // Only subscriptions are queried; one-time purchases are not looked up.
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build();
                billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
                    UpgradeView v = LicenseUpgradePresenter.this.view;
                    if (v == null) {
                        return;
                    }
                    v.dismissRefreshingLicense();
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        v.onRestoreError(RestoreResult.MISC);
                        return;
                    }
                    logger.debug("Purchases found: " + (purchases == null ? 0 : purchases.size()));
                    // Any OK answer ends here, whatever the number of purchases found.
                    v.showNoProPurchased();
                });
            }

            @Override
            public void onFailed(int responseCode) {
                // The view is read again because it may have been detached while connecting.
                UpgradeView v = LicenseUpgradePresenter.this.view;
                if (v != null) {
                    v.dismissRefreshingLicense();
                    v.onRestoreError(RestoreResult.BILLING_SERVICE_AVAILABLE);
                }
            }
        });
    }
}
