package contract;

import license.LicenseSku;

/** What a licence upgrade screen asks its presenter: load the offered skus, and buy one. */
public interface UpgradeBasePresenter {
    /**
     * Reads the sku list config (JSON with "iab_product_items" and "recommended_iab_item_id") and,
     * when queryPrices is true, asks Play for the prices.
     */
    void loadSkuConfig(String skuConfigJson, boolean queryPrices);

    /** Starts the Play purchase flow for the sku. */
    void purchase(LicenseSku sku);
}
