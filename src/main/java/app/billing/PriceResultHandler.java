/*
 * Turns product price results into the list of LicenseSku shown on the license screen.
 * onPriceLoaded converts LicenseDetails into ProductInfo and defers to onPricesFinished. That
 * method matches the results against the configured SKUs in their configured order, posts a
 * DeferredUpdateRunnable to the main thread when the presenter has a view, and then starts a
 * device id fetch in the background. An empty result is reported as BillingError.MISC to the
 * SkuLoadFailureHandler, and the rest is skipped.
 */
package app.billing;

import android.content.Context;

import app.async.DeferredUpdateRunnable;
import app.async.SkuLoadFailureHandler;

import app.core.AppConfig;
import app.core.BackgroundExecutor;

import app.lifecycle.Analytics;

import app.view.LicenseView;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import device.DeviceIdentifier;

import app.model.BillingError;
import app.model.InAppSku;
import license.LicenseInfo;
import app.model.LicenseSku;
import app.model.ProductInfo;
import app.model.SkuBase;
import app.model.SubscriptionSku;

import licensing.LicenseDetails;

public final class PriceResultHandler {
    public final BillingManager billing;
    public final SkuLoadFailureHandler callback;
    /**
     * Configured SKUs by product id; as a LinkedHashMap, its insertion order sets the order of the
     * built list.
     */
    public final LinkedHashMap<String, SkuBase> iabSkus;
    public final LicenseInfo priceType;

    public PriceResultHandler(BillingManager billing, SkuLoadFailureHandler callback, LinkedHashMap<String, SkuBase> iabSkus, LicenseInfo priceType) {
        this.billing = billing;
        this.callback = callback;
        this.iabSkus = iabSkus;
        this.priceType = priceType;
    }

    /**
     * The prices that BillingController's batch queries found (ProductDetailsHandler), by product
     * id: the same as {@link #onPricesFinished} with each product's details and chosen offer.
     */
    public final void onPriceLoaded(HashMap<String, LicenseDetails> details) {
        HashMap<String, ProductInfo> productMap = new HashMap<>();
        for (Map.Entry<String, LicenseDetails> entry : details.entrySet()) {
            LicenseDetails licenseDetails = entry.getValue();
            // A product without offerInfo gets a null offer, which BillingFlowLauncher treats as
            // having no offer token.
            LicenseSku.Offer offer = licenseDetails.offerInfo == null ? null
                    : new LicenseSku.Offer(licenseDetails.offerInfo.offerToken);
            productMap.put(entry.getKey(), new ProductInfo(licenseDetails.productDetails, offer));
        }
        onPricesFinished(productMap);
    }

    public final void onPricesFinished(HashMap<String, ProductInfo> productMap) {
        BillingManager.logger.debug("=== onQueryPricesFinished ");
        // With no products found there is nothing to show, so the failure path runs and no device
        // id fetch starts.
        if (productMap.isEmpty()) {
            this.callback.onSkuLoadFailed(BillingError.MISC);
        } else {
            ArrayList<LicenseSku> skuList = new ArrayList<>();
            for (Map.Entry<String, SkuBase> skuEntry : iabSkus.entrySet()) {
                String iabProductId = skuEntry.getKey();
                SkuBase skuBase = skuEntry.getValue();
                ProductInfo priceInfo = productMap.get(iabProductId);
                // A configured SKU missing from the results is logged and left out. For example,
                // SKUs a (subscription) and b (in-app) with prices only for a give one LicenseSku
                // of type 1 for a.
                if (priceInfo == null) {
                    BillingManager.logger.error("Get null priceInfo from iabProductId: iabProductId", null);
                } else {
                    LicenseSku iabProductSku = null;
                    if (skuBase instanceof SubscriptionSku) {
                        iabProductSku = new LicenseSku(1, iabProductId, skuBase.name, priceInfo);
                    } else if (skuBase instanceof InAppSku) {
                        iabProductSku = new LicenseSku(2, iabProductId, skuBase.name, priceInfo);
                    }
                    skuList.add(iabProductSku);
                }
            }
            LicenseUpgradePresenter.logger.debug("==> loadPlayIabProductSku, onQueryIabProductSkuFinished");
            LicenseView view = this.callback.presenter.view;
            // Without a view, the analytics event and UI update are skipped, but the device id
            // fetch below still runs.
            if (view != null) {
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("scene", view.getScene());
                params.put("result", "success");
                analytics.logEvent("iab_load_price", params);
                AppConfig.runOnMainThread(new DeferredUpdateRunnable(this.callback, view, skuList, priceType, this.callback.isBilling));
            }
            DeviceIdentifier identifier = DeviceIdentifier.getInstance();
            Context context = this.billing.context;
            // CallbackRunner type 1 initializes DeviceIdentifier and fetches ids on the background
            // executor.
            CallbackRunner task = new CallbackRunner(1, identifier, context);
            BackgroundExecutor.executor.execute(task);
        }
    }
}
