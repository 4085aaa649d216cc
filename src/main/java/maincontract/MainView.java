package maincontract;

import mvpview.BaseView;

/**
 * View side of the main (home) screen: told when the licence state changes.
 */
public interface MainView extends BaseView {
    void showLicenseUpgraded();

    void showLicenseDowngraded();
}
