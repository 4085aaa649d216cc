/*
 * Once billing is ready, builds Play product-details queries for the configured SKUs and starts
 * them through BillingManager.queryDetails, whose results go to a PriceResultHandler.
 * Subscriptions and in-app products go into separate queries, and any subscription offer tokens
 * are collected by product id for the same call. A setup error goes to the SkuLoadFailureHandler,
 * and an empty SKU list posts a DispatchRunnable to the main thread instead of querying.
 */
package app.billing;

import android.text.TextUtils;

import app.async.SkuLoadFailureHandler;

import app.core.AppConfig;

import app.util2.DispatchRunnable;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.BillingError;
import app.model.SkuBase;
import app.model.SubscriptionSku;

public final class ProductListBuilder implements BillingManager.BillingListener {
    public final BillingManager owner;
    public final ArrayList skus;
    public final PriceResultHandler callback;

    public ProductListBuilder(BillingManager owner, ArrayList skus, PriceResultHandler callback) {
        this.owner = owner;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public final void onError(BillingError error) {
        PriceResultHandler handler = callback;
        SkuLoadFailureHandler callback = handler.callback;
        callback.onSkuLoadFailed(error);
    }

    @Override
    public final void onSuccess() {
        HashMap<String, String> offerTokenMap = new HashMap<>();
        ArrayList<QueryProductDetailsParams.Product> subProducts = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> inappProducts = new ArrayList<>();
        for (SkuBase sku : (ArrayList<SkuBase>) skus) {
            int type = sku.getType();
            String skuProductId = sku.sku;
            // Type 1 is treated as a subscription and cast to SubscriptionSku; every other type is
            // queried as "inapp". All products in one query must share a type, which is why two
            // lists are kept.
            if (type == 1) {
                SubscriptionSku subSku = (SubscriptionSku) sku;
                String offerToken = subSku.offerToken;
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(subSku.sku).setProductType("subs").build();
                subProducts.add(product);
                // Only non-empty offer tokens are recorded, so a subscription without one is
                // absent from offerTokenMap.
                if (!TextUtils.isEmpty(offerToken)) {
                    offerTokenMap.put(skuProductId, offerToken);
                }
            } else {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(skuProductId).setProductType("inapp").build();
                inappProducts.add(product);
            }
        }
        ArrayList<QueryProductDetailsParams> paramsList = new ArrayList<>();
        if (!subProducts.isEmpty()) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(subProducts).build();
            paramsList.add(params);
        }
        if (!inappProducts.isEmpty()) {
            paramsList.add(QueryProductDetailsParams.newBuilder()
                    .setProductList(inappProducts).build());
        }
        ArrayList resultList = new ArrayList<>();
        // With two queries, the subscription one goes first and the in-app one waits in
        // remainingParams. For example, s1 (token t) and i1 give offerTokenMap {s1: t}.
        if (!paramsList.isEmpty()) {
            ArrayList<QueryProductDetailsParams> remainingParams = new ArrayList<>(paramsList);
            if (!remainingParams.isEmpty()) {
                QueryProductDetailsParams first = remainingParams.get(0);
                remainingParams.remove(0);
                owner.queryDetails(first, remainingParams, resultList, offerTokenMap,
                        callback);
            }
        } else {
            AppConfig.runOnMainThread(new DispatchRunnable(callback, 3));
        }
    }
}
