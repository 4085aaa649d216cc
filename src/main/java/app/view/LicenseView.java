package app.view;

import java.util.ArrayList;

import license.LicenseInfo;
import mvpview.BaseView;

/** What the billing code tells a licence upgrade screen: its scene, and the loaded sku list. */
public interface LicenseView extends BaseView {
    /** The purchase scene the screen was opened for (sent with the analytics events). */
    String getScene();

    void hideLoading();

    void showSkuItems(ArrayList items, LicenseInfo licenseInfo);
}
