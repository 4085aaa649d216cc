package contract;

import android.os.Bundle;

import java.util.ArrayList;

import app.view.LicenseView;
import license.LicenseInfo;
import model.LicenseChangeType;
import result.BillingServiceResult;
import result.RestoreResult;

/**
 * The licence upgrade screen as its presenter sees it. The screens name some steps differently
 * (one shows "skus", another "upgrade options" or "products"): each such step is a default method
 * that passes on to the next name, so the presenter calls the first name and reaches whichever one
 * the screen implements.
 */
public interface UpgradeView extends LicenseView {

    // ----- implemented by BaseLicenseUpgradeActivity -----

    String getPurchaseScene();

    Bundle getPurchaseEventParameters();

    void onBillingSetupError(BillingServiceResult result);

    void onLicenseChanged(String skuId, LicenseChangeType changeType);

    void onPayError(int responseCode);

    void onRestoreError(RestoreResult result);

    void showNoProPurchased();

    void showAlreadyPurchasedIab(String skuId);

    void showLicenseUpgraded();

    void showNetworkError();

    void showPausedDialog(String skuId);

    void showPreparingPurchase();

    void dismissPreparingPurchase();

    void showConfirmingPurchase();

    void dismissConfirmingPurchase();

    void showRefreshingLicense();

    void dismissRefreshingLicense();

    // ----- what the screen is, under its several names -----

    /** The number that tells where a purchase came from (the promotion type). */
    default int getPurchaseSourceId() {
        return getPromotionType();
    }

    default int getPromotionType() {
        return 0;
    }

    default int getThemeMode() {
        return 0;
    }

    /** The screen's name for analytics. */
    default String getSource() {
        return getPageName();
    }

    default String getPageName() {
        return getAnalyticsScreenName();
    }

    default String getAnalyticsScreenName() {
        return getClass().getSimpleName();
    }

    // ----- loading the prices -----

    default void showLoadingPrice() {
        onPricesLoading();
    }

    default void onPricesLoading() {
        showLoading();
    }

    default void showLoading() {
        onLicenseLoading();
    }

    default void onLicenseLoading() {
    }

    default void hideLoadingPrice() {
        onPricesLoaded();
    }

    default void onPricesLoaded() {
        showPrices();
    }

    default void showPrices() {
    }

    /** The prices could not be loaded (after onBillingSetupError has told the user). */
    default void onLicenseError() {
    }

    default void showLicenseSkus(ArrayList skus, LicenseInfo licenseInfo) {
        showSkus(skus, licenseInfo);
    }

    default void showSkus(ArrayList skus, LicenseInfo licenseInfo) {
        onProductsLoaded(skus, licenseInfo);
    }

    default void onProductsLoaded(ArrayList skus, LicenseInfo licenseInfo) {
        showUpgradeOptions(skus, licenseInfo);
    }

    default void showUpgradeOptions(ArrayList skus, LicenseInfo licenseInfo) {
    }

    /** The user already holds the licence: the screen shows that instead of the offers. */
    default void showUpgraded() {
        showUpgradedView();
    }

    default void showUpgradedView() {
    }

    // ----- LicenseView, for the billing code -----

    @Override
    default String getScene() {
        return getPurchaseScene();
    }

    @Override
    default void hideLoading() {
        hideLoadingPrice();
    }

    @Override
    default void showSkuItems(ArrayList items, LicenseInfo licenseInfo) {
        showLicenseSkus(items, licenseInfo);
    }
}
